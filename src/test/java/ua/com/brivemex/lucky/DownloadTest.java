/*
 * Robolectric tests of the download paths. A bundled asset is copied into the public Downloads
 * folder only when storage is mounted. The file is chosen by a picture index, and a missing asset
 * fails. The lucky run ends on the download screen for its last picture, and link buttons open
 * their URLs. Downloads are checked byte for byte against the asset and by the completion dialog.
 */
package ua.com.brivemex.lucky;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import dp.com.mods.mm.activities.Downloadmods;
import dp.com.mods.mm.activities.MA;
import ua.com.brivemex.lucky.activities.Download2Activity;
import ua.com.brivemex.lucky.activities.DownloadActivity;
import ua.com.brivemex.lucky.activities.LuckyActivity;
import ua.com.brivemex.lucky.data.Content;
import ua.com.brivemex.lucky.utils.Utils;

public class DownloadTest extends ScreenTest {

    /**
     * Matches the path where Utils.downloadFile writes an asset of this name.
     */
    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    private static void assertDownloaded(Activity activity, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            // The asset's bytes are the expected content. The written file must match them
            // exactly, and the latest dialog must show the completion message.
            byte[] expected = new byte[in.available()];
            in.read(expected);
            assertArrayEquals(expected, Files.readAllBytes(downloaded(asset).toPath()));
        }
        assertEquals(activity.getString(R.string.toast_download_complete), message());
    }

    @Test
    public void downloadmodsWritesMainFileOnlyWhenStorageIsMounted() throws Exception {
        Downloadmods screen = start(Downloadmods.class);
        // Starting the screen asks for write access to external storage and nothing else.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        click(screen, R.id.btn_file);
        // Storage starts unmounted here, so the first click reports no access and leaves the
        // button enabled for another try.
        assertEquals(screen.getString(R.string.toast_download_noaccess), message());
        assertTrue(screen.findViewById(R.id.btn_file).isEnabled());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(screen, R.id.btn_file);
        assertDownloaded(screen, Content.getMainFileName(screen));
        // A finished download disables the button.
        assertFalse(screen.findViewById(R.id.btn_file).isEnabled());
    }

    @Test
    public void download2WritesThePictureFileOrPictureZerosWithoutExtra() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Extra picture 7 selects lucky_7.txt. The second start has no extra, and the index falls
        // back to 0, which gives lucky_0.txt.
        Download2Activity screen = start(new Intent().putExtra("picture", 7), Download2Activity.class);
        click(screen, R.id.btn_file2);
        assertDownloaded(screen, "lucky_7.txt");

        screen = start(Download2Activity.class);
        click(screen, R.id.btn_file2);
        assertDownloaded(screen, "lucky_0.txt");
    }

    @Test
    public void missingFileFails() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final StringBuilder outcome = new StringBuilder();
        Utils.downloadFile("missing.txt", start(DownloadActivity.class), new Utils.DownloadListener() {
            public void isComplete() { outcome.append("complete"); }
            public void isFailed() { outcome.append("failed"); }
            public void notWritable() { outcome.append("not writable"); }
        });
        // Opening the asset throws before the output stream is created, so only isFailed runs and
        // no file is left behind.
        assertEquals("failed", outcome.toString());
        assertFalse(downloaded("missing.txt").exists());
    }

    @Test
    public void luckyRunEndsOnDownloadOfLastPicture() throws Exception {
        LuckyActivity lucky = start(LuckyActivity.class);
        ImageView picture = lucky.findViewById(R.id.viewPager_lucky);
        // The lucky screen opens on the first of Content.getImages.
        assertEquals((int) Content.getImages().get(0), shadowOf(picture.getDrawable()).getCreatedFromResId());
        click(lucky, R.id.btn_run);
        assertFalse(lucky.findViewById(R.id.btn_run).isEnabled());
        Intent next = null;
        // The run ends on its own in real time, so the loop sleeps and idles for up to 10 seconds
        // until a screen has been started.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            idle();
            next = started(lucky);
        }
        int last = next.getIntExtra("picture", -1);
        assertEquals(Download2Activity.class.getName(), next.getComponent().getClassName());
        // The last picture shown is the one whose index went out in the picture extra, and the run
        // button is enabled again.
        assertEquals((int) Content.getImages().get(last), shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(lucky.findViewById(R.id.btn_run).isEnabled());
    }

    @Test
    public void linksOpenTheirUrls() {
        Activity screen = start(DownloadActivity.class);
        click(screen, R.id.btn_link1);
        assertEquals(screen.getString(R.string.link1), started(screen).getDataString());
        screen = start(Downloadmods.class);
        // Clears starts made during this screen's setup, so started() returns the link's intent.
        shadowOf(screen).clearNextStartedActivities();
        click(screen, R.id.btn_link2);
        assertEquals(screen.getString(R.string.link2), started(screen).getDataString());
        screen = start(MA.class);
        click(screen, R.id.btn_info);
        // MA's info button waits for the interstitial, so the privacy URL's intent appears only
        // after idle.
        idle();
        assertEquals(screen.getString(R.string.privacy), started(screen).getDataString());
    }
}
