/*
 * Home screen with a ViewPager of main images and four buttons. Help, Info and Download each
 * request an interstitial and open their screen from either callback, so navigation happens
 * whether or not an ad is shown. Lucky goes through a confirm alert and then a rewarded video, and
 * LuckyActivity opens only after the video completes and a second dialog is confirmed. Banner and
 * rewarded ads are set up in onCreate, before any click can reach showRewarded.
 */
package ua.com.brivemex.lucky.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.adapters.MyPagerAdapter;
import ua.com.brivemex.lucky.ads.AdsPresenter;
import ua.com.brivemex.lucky.data.Content;
import ua.com.brivemex.lucky.dialogs.Dialog;
import ua.com.brivemex.lucky.utils.MyPageTransformer;

public class MainActivity extends BaseBannerActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final ViewPager viewPager = findViewById(R.id.viewPager_main);
        MyPagerAdapter adapter = new MyPagerAdapter(this, Content.getMainImages());

        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so swiping back and forth
        // does not rebuild them through the adapter.
        viewPager.setOffscreenPageLimit(5);
        // Passing true asks ViewPager to draw pages in reverse order, which matters when the
        // transformer makes pages overlap.
        viewPager.setPageTransformer(true, new MyPageTransformer());

        Button btnLucky = findViewById(R.id.btn_lucky);
        btnLucky.setOnClickListener(this);

        Button btnHelp = findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(this);

        Button btnInfo = findViewById(R.id.btn_info);
        btnInfo.setOnClickListener(this);

        Button btnDownload = findViewById(R.id.btn_download);
        btnDownload.setOnClickListener(this);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
        // This screen prepares a rewarded video because its Lucky button plays one.
        super.createRewarded();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_help :
                // onAdComplete and adNotReady start the same activity: the ad is shown first when
                // one is available, but a missing ad never blocks the user.
                super.showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        startActivity(new Intent(MainActivity.this, HelpActivity.class));
                    }

                    @Override
                    public void adNotReady() {
                        startActivity(new Intent(MainActivity.this, HelpActivity.class));
                    }
                });
                break;
            case R.id.btn_info :
                super.showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        startActivity(new Intent(MainActivity.this, InfoActivity.class));
                    }

                    @Override
                    public void adNotReady() {
                        startActivity(new Intent(MainActivity.this, InfoActivity.class));
                    }
                });
                break;
            case R.id.btn_download :
                super.showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        startActivity(new Intent(MainActivity.this, DownloadActivity.class));
                    }

                    @Override
                    public void adNotReady() {
                        startActivity(new Intent(MainActivity.this, DownloadActivity.class));
                    }
                });
                break;
            case R.id.btn_lucky :
                gotoLucky();
                break;
            default :

        }
    }

    /**
     * Only the alert's positive button continues to the rewarded video.
     */
    private void gotoLucky() {
        Dialog.alert(R.string.warning, R.string.dialog_text1, this, new Dialog.DialogListener() {
            @Override
            public void onPositiveClick() {
                showAdVideo();
            }
        });
    }

    /**
     * A completed video leads to a confirm dialog whose positive button starts LuckyActivity. If
     * no video is ready, the user gets a warning and stays on this screen.
     */
    private void showAdVideo() {
        super.showRewarded(new AdsPresenter.MyAdListener() {
            @Override
            public void onAdComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.dialog_text2, MainActivity.this, new Dialog.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        startActivity(new Intent(MainActivity.this, LuckyActivity.class));
                    }
                });
            }

            @Override
            public void adNotReady() {
                Dialog.warning(R.string.dialog_video_failed, R.string.dialog_video_text, MainActivity.this, null);
            }
        });
    }
}
