/*
 * Checks the settings screen and the first-run privacy panel of MainActivity. Settings is opened
 * either from the main screen's settings button, with no update data, or through SetActivity.jump
 * with a VersionUpdateBean built here; that bean decides whether the update dot shows and where
 * the version row leads. The privacy test clears the stored acceptance key and then starts several
 * MainActivity instances, so a stored answer carries from one start to the next.
 */
package com.galtedex.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galtedex.notebook.data.network.VersionUpdateBean;
import com.galtedex.notebook.ui.main.MainActivity;
import com.galtedex.notebook.ui.set.SetActivity;
import com.galtedex.notebook.ui.set.WebViewActivity;
import com.galtedex.notebook.ui.util.SetUtil;
import com.galtedex.notebook.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7 and 8: the settings screen, the privacy panel and its pages. */
public class SettingsTest extends AppTestBase {

    /**
     * The cast fails if the notes list does not use a StaggeredGridLayoutManager.
     */
    private static int spanCount(MainActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.fragment_notebook_recycler);
        return ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
    }

    @Test
    public void job7_styleSwitchRelaysTheListOnReturn_versionShown() {
        // Starting in two-column mode means the settings switch must start checked.
        SetUtil.setNotebookCardType(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        click(activity.findViewById(R.id.activity_main_setRel));
        SetActivity set = open(activity, SetActivity.class);
        Switch cardSwitch = set.findViewById(R.id.activity_set_cardSwitch);
        assertTrue(cardSwitch.isChecked());
        assertEquals("V1.0", ((TextView) set.findViewById(R.id.activity_set_versionText)).getText().toString());
        // Opened without update data, settings keeps the red dot hidden.
        assertEquals(View.GONE, set.findViewById(R.id.activity_set_redCircle).getVisibility());

        // Toggling the switch and tapping the title's back button finishes settings. Resuming the
        // main screen then rereads the setting and drops to one column.
        click(cardSwitch);
        set.findViewById(R.id.title_left_btn).performClick();
        assertTrue(set.isFinishing());
        resume(controller);
        assertEquals(1, spanCount(activity));

        // A second toggle brings back two columns, so the setting is read on every resume and not
        // only once.
        click(activity.findViewById(R.id.activity_main_setRel));
        click(open(activity, SetActivity.class).findViewById(R.id.activity_set_cardSwitch));
        resume(controller);
        assertEquals(2, spanCount(activity));
    }

    /**
     * Builds a bean with the given apkCode and isMarket and the app's package name, hands it to
     * SetActivity.jump and returns the settings screen that jump started.
     */
    private SetActivity settingsWith(int apkCode, int isMarket) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        VersionUpdateBean bean = new VersionUpdateBean();
        bean.apkCode = apkCode;
        bean.isMarket = isMarket;
        bean.packageName = "com.galtedex.notebook";
        SetActivity.jump(activity, bean);
        return open(activity, SetActivity.class);
    }

    @Test
    public void job7_updateRowOnlyForANewerVersion_tapGoesToTheStore() {
        // apkCode 1 is treated as the installed version: no dot shows and tapping the row starts
        // nothing.
        SetActivity same = settingsWith(1, 1);
        assertEquals(View.GONE, same.findViewById(R.id.activity_set_redCircle).getVisibility());
        click(same.findViewById(R.id.activity_set_versionRel));
        assertEquals(null, shadowOf(same).getNextStartedActivity());

        SetActivity newer = settingsWith(2, 1);
        assertEquals(View.VISIBLE, newer.findViewById(R.id.activity_set_redCircle).getVisibility());
        click(newer.findViewById(R.id.activity_set_versionRel));
        // With a newer apkCode and isMarket 1, tapping the row opens a store details URI for the
        // bean's package name.
        Intent market = shadowOf(newer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.galtedex.notebook", market.getDataString());
    }

    private static MainActivity startChinese() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void job8_privacyPanelUntilAccepted_linksOpenTheirPages() {
        // Clearing the stored key makes the panel appear as it does on a first run.
        SPUtil.instance().setStringValue("key_initPrivacy", null);
        MainActivity activity = startChinese();
        View privacy = activity.findViewById(R.id.activity_main_privacy);
        assertEquals(View.VISIBLE, privacy.getVisibility());

        // Each link opens WebViewActivity on a page bundled in the app's assets, checked through
        // the URL the WebView last loaded.
        click(activity.findViewById(R.id.view_privacy_yonghuxieyiText));
        WebViewActivity page = open(activity, WebViewActivity.class);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page.<WebView>findViewById(R.id.activity_web_view_webView)).getLastLoadedUrl());
        click(activity.findViewById(R.id.view_privacy_yinsizhenceText));
        page = open(activity, WebViewActivity.class);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page.<WebView>findViewById(R.id.activity_web_view_webView)).getLastLoadedUrl());

        // Cancel hides the panel and asks again in a dialog. Its negative button brings the panel
        // back, and its positive button finishes the activity. Because nothing was stored, the
        // next start shows the panel again.
        click(activity.findViewById(R.id.view_privacy_cancleBtn));
        assertEquals(View.GONE, privacy.getVisibility());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(View.VISIBLE, privacy.getVisibility());
        click(activity.findViewById(R.id.view_privacy_cancleBtn));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        assertEquals(View.VISIBLE, startChinese().findViewById(R.id.activity_main_privacy).getVisibility());

        // Accepting hides the panel and is remembered, so a new start keeps the panel hidden.
        activity = startChinese();
        click(activity.findViewById(R.id.view_privacy_sureBtn));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_privacy).getVisibility());
        assertEquals(View.GONE, startChinese().findViewById(R.id.activity_main_privacy).getVisibility());
    }
}
