/*
 * Runs MainActivity's version check against a local HTTP server process on port 8765, which serves
 * either the folder tree under stubs or a temp folder holding one version file, and also with no
 * server at all. Each test destroys its server in finally so that a failing check does not leave
 * the port held for the next test. The answer and any download arrive on other threads, so the
 * checks wait with waitFor. The JSON's apkCode, isMarket, isUpload and apkUrl decide whether the
 * dot and panel show and what the update button does.
 */
package com.galtedex.notebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.galtedex.notebook.data.network.VersionUpdateBean;
import com.galtedex.notebook.ui.main.MainActivity;
import com.galtedex.notebook.ui.set.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job 9: the version check against the update-server stand-in, and with no server. */
public class VersionCheckTest extends AppTestBase {

    /**
     * A relative path, so the tests must run from the project folder.
     */
    private static final File STAND_IN = new File("stubs/update-server/www");

    @Test
    public void job9_newerVersionShowsDotAndPanel_updateDownloadsAndOpensInstaller() throws Exception {
        Process server = startUpdateServer(8765, STAND_IN);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View redCircle = activity.findViewById(R.id.activity_main_setRedCircle);
            waitFor(() -> redCircle.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.activity_main_versionUpdateRel).getVisibility());

            click(activity.findViewById(R.id.activity_main_versionUpdateBtn));
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog);
            // A one-element array lets the lambda store the intent it finds, since a captured
            // local must be effectively final.
            Intent[] install = new Intent[1];
            waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The downloaded APK is offered through the app's FileProvider authority, with a read
            // grant so the installer can open it.
            assertEquals("com.galtedex.notebook.fileprovider", install[0].getData().getAuthority());
            assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            assertTrue(!progress.isShowing());
            byte[] apk = Files.readAllBytes(new File(STAND_IN, "apk/notebook.apk").toPath());
            // The file is looked up in the cache dir by the URI's last path segment and must match
            // the served bytes exactly.
            File downloaded = new File(activity.getCacheDir(), install[0].getData().getLastPathSegment());
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        } finally {
            server.destroy();
        }
    }

    @Test
    public void job9_noServerChangesNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the failing request time to end, so the checks below see its result.
        Thread.sleep(500);
        click(activity.findViewById(R.id.activity_main_versionUpdateBtn));
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_setRedCircle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_versionUpdateRel).getVisibility());
        // With no answer, the update button opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        click(activity.findViewById(R.id.activity_main_setRel));
        assertNull(started(activity, SetActivity.class).getSerializableExtra("key_versionUpdateBean"));
    }

    /** Starts the stand-in on a folder that holds only this version file. */
    private static Process serveVersion(String json) throws Exception {
        // Only the version file exists in this folder, so a request for any other file finds
        // nothing.
        File folder = Files.createTempDirectory("update-server").toFile();
        new File(folder, "version").mkdir();
        Files.writeString(new File(folder, "version/bijibenversion.txt").toPath(), json);
        return startUpdateServer(8765, folder);
    }

    @Test
    public void job9_failedDownloadClosesTheProgressAndSaysSo() throws Exception {
        // apkCode 2 is newer and isMarket 0 makes the app download from apkUrl, which names a file
        // the folder lacks, so the download fails.
        Process server = serveVersion("{\"isMarket\":0,\"apkUrl\":\"http://127.0.0.1:8765/apk/missing.apk\",\"isUpload\":0,\"apkCode\":2,\"prompting\":1,\"force\":1}");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View panel = activity.findViewById(R.id.activity_main_versionUpdateRel);
            waitFor(() -> panel.getVisibility() == View.VISIBLE);
            click(activity.findViewById(R.id.activity_main_versionUpdateBtn));
            Dialog progress = ShadowDialog.getLatestDialog();
            // On failure the progress dialog closes, a failure toast shows and no installer is
            // started.
            waitFor(() -> !progress.isShowing());
            assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            server.destroy();
        }
    }

    @Test
    public void job9_isUploadOneShowsNothing_settingsStillGetsTheAnswer() throws Exception {
        // isUpload 1 keeps the dot and panel hidden even though apkCode 2 is newer.
        Process server = serveVersion("{\"isMarket\":1,\"packageName\":\"com.galtedex.notebook\",\"isUpload\":1,\"apkCode\":2,\"prompting\":1,\"force\":1}");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            VersionUpdateBean[] bean = new VersionUpdateBean[1];
            // Clicks settings again each round until a bean arrives, because the answer comes in
            // the background. Each round checks the newest SetActivity intent.
            waitFor(() -> {
                click(activity.findViewById(R.id.activity_main_setRel));
                bean[0] = (VersionUpdateBean) started(activity, SetActivity.class).getSerializableExtra("key_versionUpdateBean");
                return bean[0] != null;
            });
            // The answer reaches settings intact even though the main screen shows nothing.
            assertEquals(2, bean[0].apkCode);
            assertEquals(View.GONE, activity.findViewById(R.id.activity_main_setRedCircle).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.activity_main_versionUpdateRel).getVisibility());
        } finally {
            server.destroy();
        }
    }
}
