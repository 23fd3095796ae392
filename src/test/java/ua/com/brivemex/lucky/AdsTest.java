/*
 * Robolectric tests of how screens wait for ads. Each ad loads on the main looper's next turn and,
 * once shown, reports itself closed on a later turn, so idle() decides whether an ad has finished
 * or loaded again. The tests check that screens go on after an interstitial, or at once when none
 * is loaded. They also check that the lucky flow needs a confirmation, a watched video and a
 * second dialog before LuckyActivity starts.
 */
package ua.com.brivemex.lucky;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import org.junit.Test;

import dp.com.mods.mm.activities.Downloadmods;
import dp.com.mods.mm.activities.MA;
import ua.com.brivemex.lucky.activities.Download1Activity;
import ua.com.brivemex.lucky.activities.Download2Activity;
import ua.com.brivemex.lucky.activities.DownloadActivity;
import ua.com.brivemex.lucky.activities.HelpActivity;
import ua.com.brivemex.lucky.activities.InfoActivity;
import ua.com.brivemex.lucky.activities.LuckyActivity;
import ua.com.brivemex.lucky.activities.MainActivity;

public class AdsTest extends ScreenTest {

    @Test
    public void homeButtonsOpenTheirScreensAfterTheInterstitialOrWithoutIt() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.btn_help);
        // The interstitial is showing and loads again only on the next turn: info goes on at once.
        click(home, R.id.btn_info);
        // The looper has not run yet, so only InfoActivity has started; help still waits for its
        // interstitial to close.
        assertStarted(InfoActivity.class, home);
        assertNull(started(home));
        // Running the looper closes the interstitial, and its completion starts HelpActivity.
        idle();
        assertStarted(HelpActivity.class, home);
        click(home, R.id.btn_download);
        idle();
        assertStarted(DownloadActivity.class, home);
    }

    @Test
    public void luckyFlowGoesThroughConfirmVideoAndDialog() {
        // Every screen with a lucky button is put through the same flow.
        for (Class<? extends Activity> screen : new Class[] {MainActivity.class, MA.class, Downloadmods.class, Download1Activity.class}) {
            Activity activity = start(screen);
            // Drops starts made during setup, so the null check below sees only what the lucky
            // button opens.
            shadowOf(activity).clearNextStartedActivities();
            click(activity, R.id.btn_lucky);
            AlertDialog confirm = dialog();
            answer(BUTTON_NEGATIVE);
            // Nothing follows: no video, no second dialog, no screen.
            assertSame(confirm, dialog());
            assertNull(started(activity));

            click(activity, R.id.btn_lucky);
            // This answer's idle lets the video play out; its reward and close then bring up the
            // second dialog.
            answer(BUTTON_POSITIVE);
            assertEquals(activity.getString(R.string.dialog_text2), message());
            answer(BUTTON_POSITIVE);
            assertStarted(LuckyActivity.class, activity);
        }
    }

    @Test
    public void luckyFlowStopsAtWarningWithoutVideo() {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.btn_lucky);
        AlertDialog confirm = dialog();
        // The dialog is stepped one task at a time instead of idled, so the looper stops once the
        // dialog is gone and the video's reload has not run yet.
        confirm.getButton(BUTTON_POSITIVE).performClick();
        while (confirm.isShowing()) shadowOf(Looper.getMainLooper()).runOneTask();
        // The video was shown; asked again before it has loaded anew.
        click(home, R.id.btn_lucky);
        answer(BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.dialog_video_text), message());
        answer(BUTTON_POSITIVE);
        // Dismissing the warning about the missing video starts no screen.
        assertNull(started(home));
    }

    @Test
    public void download2BackClosesAfterVideoAndHomeOpensOnce() {
        Download2Activity download = start(Download2Activity.class);
        download.onBackPressed();
        answer(BUTTON_POSITIVE);
        // Leaving takes two positive answers; after the first the screen is still open.
        assertFalse(download.isFinishing());
        answer(BUTTON_POSITIVE);
        assertTrue(download.isFinishing());

        download = start(Download2Activity.class);
        click(download, R.id.btn_main);
        idle();
        assertStarted(MainActivity.class, download);
        // The null check shows MainActivity was started once, not again when the ad closed.
        assertNull(started(download));
    }

    @Test
    public void backShowsInterstitialWithoutListener() {
        HelpActivity help = start(HelpActivity.class);
        help.onBackPressed();
        idle();
        // Back shows the interstitial with no listener, and the screen still finishes once the
        // looper runs.
        assertTrue(help.isFinishing());
    }
}
