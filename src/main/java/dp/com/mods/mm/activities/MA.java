/*
 * Main screen showing an animated image pager and four buttons. Help, download and info each try
 * an interstitial first, and both the completion and not-ready callbacks continue to the same
 * destination, so reaching those screens never depends on ad availability. The lucky button
 * instead goes through a confirm dialog and a rewarded ad, and only a completed ad leads on to
 * LuckyActivity. Banner and rewarded ads are set up once in onCreate through BaseBannerActivity,
 * before any click can use them.
 */
package dp.com.mods.mm.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.activities.BaseBannerActivity;
import ua.com.brivemex.lucky.activities.DownloadActivity;
import ua.com.brivemex.lucky.activities.HelpActivity;
import ua.com.brivemex.lucky.activities.LuckyActivity;
import ua.com.brivemex.lucky.adapters.MyPagerAdapter;
import ua.com.brivemex.lucky.ads.AdsPresenter;
import ua.com.brivemex.lucky.data.Content;
import ua.com.brivemex.lucky.dialogs.Dialog;
import ua.com.brivemex.lucky.utils.MyPageTransformer;

public class MA extends BaseBannerActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);



        ViewPager viewPager = findViewById(R.id.viewPager_main);
        // The pager's pages come from the image list returned by Content.getMainImages.
        MyPagerAdapter adapter = new MyPagerAdapter(this, Content.getMainImages());
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one attached, trading memory for not
        // rebuilding pages during swipes and transformer animations.
        viewPager.setOffscreenPageLimit(5);
        // Passing true makes the pager draw pages from last to first, the order the transformer's
        // overlapping effect relies on.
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
        // Prepared early so showRewarded in showAdVideo can play without waiting; if it is not
        // loaded by then, adNotReady handles it.
        super.createRewarded();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_lucky:
                gotoLucky();
                break;
            case R.id.btn_help:
                // Both callbacks start HelpActivity, so the interstitial only delays navigation and
                // never blocks it.
                super.showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        startActivity(new Intent(MA.this, HelpActivity.class));
                    }

                    @Override
                    public void adNotReady() {
                        startActivity(new Intent(MA.this, HelpActivity.class));
                    }
                });
                break;
            case R.id.btn_download:
                super.showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        startActivity(new Intent(MA.this, DownloadActivity.class));
                    }

                    @Override
                    public void adNotReady() {
                        startActivity(new Intent(MA.this, DownloadActivity.class));
                    }
                });
                break;
            case R.id.btn_info:
                // The privacy string resource is parsed as a URI and handed to ACTION_VIEW, so the
                // system picks the app that opens it; the same intent is built in both callbacks.
                super.showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.privacy)));
                        startActivity(intent);
                    }

                    @Override
                    public void adNotReady() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(getString(R.string.privacy)));
                        startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * The confirm dialog runs first, and the ad is shown only on a positive click; dismissing it
     * does nothing.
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
     * Unlike the interstitial buttons, a not-ready ad ends the flow with a warning dialog, and
     * LuckyActivity opens only after completion and a second confirmation.
     */
    private void showAdVideo() {
        super.showRewarded(new AdsPresenter.MyAdListener() {
            @Override
            public void onAdComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.dialog_text2, MA.this, new Dialog.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        startActivity(new Intent(MA.this, LuckyActivity.class));
                    }
                });
            }

            @Override
            public void adNotReady() {
                Dialog.warning(R.string.dialog_video_failed, R.string.dialog_video_text, MA.this, null);
            }
        });
    }

}
