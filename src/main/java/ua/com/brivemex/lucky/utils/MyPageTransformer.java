package ua.com.brivemex.lucky.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stacks the pages on the right under the current one, each a little smaller, so a swipe lifts
 * the current page off the stack. Needs pages drawn from last to first (setPageTransformer(true,
 * ...)); the page in place and those on the left stay as laid out.
 */
public class MyPageTransformer implements ViewPager.PageTransformer {
    private static final float SCALE_STEP = 0.1f;

    @Override
    public void transformPage(View page, float position) {
        if (position > 0) {
            float scale = 1f - SCALE_STEP * position;
            page.setTranslationX(-page.getWidth() * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
