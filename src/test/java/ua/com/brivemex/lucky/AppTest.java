/*
 * Robolectric tests of screen wiring. They check that the manifest launches both home screens with
 * the image pager and a Help button. They check that the home pager draws through its page
 * transformer and moves on a swipe. They check that download and info buttons start their screens
 * with the right texts.
 */
package ua.com.brivemex.lucky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import dp.com.mods.mm.activities.Downloadmods;
import dp.com.mods.mm.activities.MA;
import ua.com.brivemex.lucky.activities.DownloadActivity;
import ua.com.brivemex.lucky.activities.InfoActivity;
import ua.com.brivemex.lucky.activities.InfoTextActivity;
import ua.com.brivemex.lucky.activities.MainActivity;
import ua.com.brivemex.lucky.data.Content;

public class AppTest extends ScreenTest {

    @Test
    public void launcherStartsBothHomeScreensWithPagerAndButtons() throws Exception {
        List<String> names = new ArrayList<>();
        for (Activity home : startLaunchers()) {
            names.add(home.getClass().getName());
            ViewPager pager = home.findViewById(R.id.viewPager_main);
            assertEquals(Content.getMainImages().size(), pager.getAdapter().getCount());
            assertEquals("Help", ((Button) home.findViewById(R.id.btn_help)).getText().toString());
        }
        // Exactly two launcher activities are expected, MainActivity and MA, and each was checked
        // inside the loop.
        assertEquals(2, names.size());
        assertTrue(names.contains(MainActivity.class.getName()) && names.contains(MA.class.getName()));
    }

    @Test
    public void homePagerShowsFirstImagePlainAndSwipesToNext() {
        ViewPager pager = start(MainActivity.class).findViewById(R.id.viewPager_main);
        assertEquals(0, pager.getCurrentItem());
        View first = pager.getChildAt(0);
        // Position 0 falls in the transformer's else branch: full scale, no shift.
        assertEquals(1f, first.getScaleX(), 0f);
        assertEquals(0f, first.getTranslationX(), 0f);
        // The page to the right sits at position 1 and is scaled to 1 - 0.1 * 1 = 0.9.
        assertTrue(pager.getChildAt(1).getScaleX() < 1f);

        pager.beginFakeDrag();
        // A fake drag of 70% of the width to the left, followed by idle to let the pager settle,
        // lands on page 1.
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void downloadNextOpensDownloadmods() {
        DownloadActivity download = start(DownloadActivity.class);
        click(download, R.id.btn_download1);
        assertStarted(Downloadmods.class, download);
    }

    @Test
    public void infoButtonsOpenTheirTexts() {
        InfoActivity info = start(InfoActivity.class);
        click(info, R.id.btn_info2);
        // InfoTextActivity is started with the intent the button sent, so the shown text is the
        // one that button chose.
        TextView text = start(started(info), InfoTextActivity.class).findViewById(R.id.tv_info);
        assertEquals(info.getString(R.string.text_info2), text.getText().toString());
        click(info, R.id.btn_info1);
        text = start(started(info), InfoTextActivity.class).findViewById(R.id.tv_info);
        assertEquals(info.getString(R.string.text_info1), text.getText().toString());
    }
}
