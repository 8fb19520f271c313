/*
 * Shared Robolectric helpers for UI tests. They give clicks that flush the main looper so
 * debounced buttons work again, and polling waits. They also check and launch the activity a
 * screen started, insert notes straight into the database, and start a local update server from a
 * shell script. After each test the main looper is idled, so posted work does not spill into the
 * next test.
 */
package com.galtedex.notebook;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.galtedex.notebook.data.db.ContentBean;
import com.galtedex.notebook.db.util.DBContentUtil;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Helpers of the tests: clicks that let ButterKnife's debouncing reset, waits, the update-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables clicks there). */
    protected static void click(View view) {
        assertTrue(view.performClick());
        // Without this idle, the next click on any debounced view would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper between checks so
     * that callbacks posted by background work run.
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("timed out");
    }

    /** The intent the activity started last, which must be for the given class. */
    protected static Intent started(Activity activity, Class<?> cls) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The failure message shows the intent, or null, when the check fails.
        assertTrue(String.valueOf(intent), intent != null && cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    protected static <T extends Activity> T open(Activity from, Class<T> cls) {
        // setup drives the new activity through create, start and resume to visible, using the
        // intent the previous screen started.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    protected static void saveNote(String content, long time) {
        ContentBean contentBean = new ContentBean();
        contentBean.content = content;
        contentBean.time = time;
        // Goes through the app's own insert, so the table assigns the id.
        DBContentUtil.insertItem(contentBean);
    }

    /** Brings a screen back to the front, as returning from another screen does. */
    protected static void resume(ActivityController<?> controller) {
        // Pausing then resuming runs onResume again, so screens reload as they do on return.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts stubs/update-server/serve.sh on the port, serving the folder. */
    protected static Process startUpdateServer(int port, File folder) throws Exception {
        // Runs the script with the port and the absolute folder path as its two arguments; output
        // and errors go to one log file.
        Process process = new ProcessBuilder("sh", "stubs/update-server/serve.sh", String.valueOf(port), folder.getAbsolutePath())
                .redirectErrorStream(true).redirectOutput(new File("target/update-server.log")).start();
        for (int i = 0; i < 100; i++) {
            // The server counts as ready once a TCP connect to the port succeeds; this is tried up
            // to 100 times, 100 ms apart, about 10 s in all.
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return process;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        // Kills the script before failing, so its process does not outlive a failed start.
        process.destroy();
        throw new IllegalStateException("update server did not start");
    }
}
