/*
 * Screen with three actions: opening a link, a file download whose outcome is reported in dialogs,
 * and a rewarded-video path to the LuckyActivity screen. onCreate builds the layout, requests
 * write-storage permission, routes all three buttons to this activity's onClick, and prepares
 * banner and rewarded ads through BaseBannerActivity. onClick dispatches on the view id. The lucky
 * path runs in a fixed order: confirm dialog, then rewarded ad, then a second dialog, and only then
 * LuckyActivity.
 */
package dp.com.mods.mm.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.activities.BaseBannerActivity;
import ua.com.brivemex.lucky.activities.LuckyActivity;
import ua.com.brivemex.lucky.ads.AdsPresenter;
import ua.com.brivemex.lucky.data.Content;
import ua.com.brivemex.lucky.dialogs.Dialog;
import ua.com.brivemex.lucky.utils.Utils;

public class Downloadmods extends BaseBannerActivity implements View.OnClickListener {

    /**
     * Kept as a field, unlike the other buttons, because the download-complete callback must reach
     * it to disable it.
     */
    private Button btnFile;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download1);

        // Request code 0; the grant result is not checked before downloading, so lack of write
        // access is reported through the listener's notWritable branch.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        Button btnLink2  = findViewById(R.id.btn_link2);
        btnLink2.setOnClickListener(this);
        Button btnLucky = findViewById(R.id.btn_lucky);
        btnLucky.setOnClickListener(this);
        btnFile = findViewById(R.id.btn_file);
        btnFile.setOnClickListener(this);

        progressBar = findViewById(R.id.progressBar);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
        // The rewarded ad is prepared here so showRewarded has something to play when the lucky
        // button is pressed; if it is still not ready, adNotReady fires instead.
        super.createRewarded();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link2:
                Utils.gotoUrl(R.string.link2, this);
                break;
            case R.id.btn_lucky:
                gotoLucky();
                break;
            case R.id.btn_file:
                downloadFile();
                break;
        }
    }

    /**
     * Each of the three listener outcomes maps to its own dialog; only success changes screen
     * state.
     */
    private void downloadFile() {
        String filename = Content.getMainFileName(this);
        Utils.downloadFile(filename, this, new Utils.DownloadListener() {
            @Override
            public void isComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.toast_download_complete, Downloadmods.this,  null);
                // Blocks a repeat download for as long as this activity instance lives; the button
                // is enabled again when the activity is recreated, because the state is not saved.
                btnFile.setEnabled(false);
            }

            @Override
            public void isFailed() {
                Dialog.warning(R.string.warning, R.string.toast_download_failed, Downloadmods.this,  null);
            }

            @Override
            public void notWritable() {
                Dialog.warning(R.string.warning, R.string.toast_download_noaccess, Downloadmods.this, null);
            }
        });
    }

    private void gotoLucky() {
        Dialog.alert(R.string.warning, R.string.dialog_text1, this, new Dialog.DialogListener() {
            @Override
            public void onPositiveClick() {
                showAdVideo();
            }
        });
    }

    /**
     * Navigation to LuckyActivity happens only after a completed ad and a confirmed dialog;
     * adNotReady shows a warning and goes nowhere.
     */
    private void showAdVideo() {
        super.showRewarded(new AdsPresenter.MyAdListener() {
            @Override
            public void onAdComplete() {
                    Dialog.warning(R.string.dialog_head2, R.string.dialog_text2, Downloadmods.this, new Dialog.DialogListener() {
                        @Override
                        public void onPositiveClick() {
                            startActivity(new Intent(Downloadmods.this, LuckyActivity.class));
                        }
                    });
            }
            @Override
            public void adNotReady() {
                Dialog.warning(R.string.dialog_video_failed, R.string.dialog_video_text, Downloadmods.this, null);
            }
        });
    }
}
