/*
 * Checks two util helpers under Robolectric: the media-store insert that AlbumNotifyUtil makes for
 * an image file, and the database folder that FileUtil creates.
 */
package com.galtedex.notebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.galtedex.notebook.util.AlbumNotifyUtil;
import com.galtedex.notebook.util.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The album and file helpers of util. */
public class UtilTest extends AppTestBase {

    @Test
    public void albumGetsAddedAndModifiedDatesInSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File image = File.createTempFile("photo", ".jpg");
        // Seconds since the epoch, taken before the call, so the stored DATE_ADDED must fall
        // between this and the time after it.
        long before = System.currentTimeMillis() / 1000;
        AlbumNotifyUtil.notifyAlbum(false, image.getPath());
        // The insert is awaited, not assumed done when notifyAlbum returns.
        waitFor(() -> !shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        long added = values.getAsLong(MediaStore.Images.ImageColumns.DATE_ADDED);
        assertTrue(added >= before && added <= System.currentTimeMillis() / 1000);
        assertEquals(added, (long) values.getAsLong(MediaStore.Images.ImageColumns.DATE_MODIFIED));
    }

    @Test
    public void dbPathIsMadeInTheAppsOwnFolder() {
        File dir = FileUtil.getDBPath();
        // The folder sits under the app's files dir, and calling getDBPath must create it.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "YLNotebook/db"), dir);
        assertTrue(dir.isDirectory());
    }
}
