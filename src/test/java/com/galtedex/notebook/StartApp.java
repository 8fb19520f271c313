/*
 * Keeps a stack of ActivityControllers that follows the app's own screens: show pauses the current
 * screen and pushes a new one, and settle starts and tears down screens as the app starts or
 * finishes them. Steps locate their target by exact visible text, searching the latest showing
 * dialog before the top activity's window. print and texts walk that same window, so output and
 * screenshots follow whatever is on top.
 */
package com.galtedex.notebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command (README), not a test: surefire runs it only when named, -Dtest=StartApp.
 * Starts the app under Robolectric through the manifest's launcher entry, in a Chinese locale,
 * prints the texts the screen shows and draws it to target/screen-0.png. -Dsteps runs steps
 * after that, ';'-separated: tap:TEXT, long:TEXT (long press), type:TEXT (into the text field),
 * back, each followed by the screen (target/screen-N.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The front of the deque is the visible screen; push, peek and pop all work on the front.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The toast that was printed last. It is compared by identity so each toast is printed once.
     */
    private Toast toast;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher entry: " + launch.getComponent().getClassName());
        show(launch);
        settle();
        print(0);
        // Empty entries, as from an unset property or a doubled ';', are skipped.
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].isEmpty()) {
                continue;
            }
            System.out.println("\n> " + steps[i]);
            step(steps[i]);
            settle();
            // Step k writes screen-k, following screen-0 for the start.
            print(i + 1);
        }
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) throws Exception {
        // The class comes from the intent's component name. settle only passes intents that have a
        // component.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!screens.isEmpty()) {
            // The current screen is paused before the new one is set up, the same order Android
            // uses.
            screens.peek().pause();
        }
        screens.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        return screens.peek().get();
    }

    private View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog covers the activity, so its decor view is searched and drawn. A latest
        // dialog that is already dismissed falls back to the activity.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void step(String step) {
        // Text after the first ':'. For "back" there is no ':', so indexOf returns -1 and arg
        // becomes the whole step, which that branch does not use.
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("tap:")) {
            // Climbs from the matched text to its nearest clickable ancestor, because a label
            // inside a row is often not clickable itself.
            clickable(find(window(), arg)).performClick();
        } else if (step.startsWith("long:")) {
            View view = find(window(), arg);
            while (!view.isLongClickable()) {
                view = (View) view.getParent();
            }
            view.performLongClick();
        } else if (step.startsWith("type:")) {
            // Fills the first EditText found depth-first, and throws NullPointerException if the
            // window has none.
            edit(window()).setText(arg);
        } else if (step.equals("back")) {
            // Sends a full press, down then up.
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null when the subtree
     * has none.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = edit(((ViewGroup) view).getChildAt(i));
            if (edit != null) {
                return edit;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Only shown TextViews whose text equals the argument exactly count as a match. Children are
     * tried last to first, so when a text repeats, the view added later wins. Nested calls return
     * null when nothing matches; only the call on a root view throws.
     */
    private static View find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view.getParent() == null || view.getRootView() == view) {
            throw new IllegalArgumentException("no visible \"" + text + "\"");
        }
        return null;
    }

    /** Runs what the main thread and the network have to do, follows started and finished screens. */
    private void settle() throws Exception {
        // Up to 20 rounds with a 50 ms sleep each, about a second, for background work such as
        // network replies to post back to the main thread. Each round picks up at most one started
        // activity.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(top()).getNextStartedActivity();
            // An intent without a component, such as one that opens an outside app, is only
            // printed.
            if (started != null && started.getComponent() != null) {
                show(started);
            } else if (started != null) {
                System.out.println("started outside the app: " + started);
            }
            if (top().isFinishing()) {
                // The finishing screen is taken through pause, stop and destroy and popped, then
                // the screen under it is resumed.
                screens.pop().pause().stop().destroy();
                if (screens.isEmpty()) {
                    System.out.println("the app closed");
                    return;
                }
                screens.peek().resume();
            }
            Thread.sleep(50);
        }
    }

    private void print(int n) throws Exception {
        if (screens.isEmpty()) {
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName() + " ==");
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = window();
        texts(root);
        // The image takes the root view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the write fails if target does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view) {
        // Hidden views are skipped along with their whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Prints only non-empty texts that have some visible area on screen, so items scrolled out
        // of view are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println((view instanceof EditText ? "[text field] " : "") + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("[page] " + ((WebView) view).getUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
