/*
 * Download screen reached from LuckyActivity. It downloads the file chosen by the "picture" extra,
 * and btn_main returns to MainActivity after an interstitial, whether or not one was shown. Back
 * is intercepted: it asks the user to confirm and plays a rewarded video. The inherited back
 * behaviour runs only after the video completes and the follow-up dialog is confirmed.
 */
package ua.com.brivemex.lucky.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.ads.AdsPresenter;
import ua.com.brivemex.lucky.data.Content;
import ua.com.brivemex.lucky.dialogs.Dialog;
import ua.com.brivemex.lucky.utils.Utils;

public class Download2Activity extends BaseBannerActivity {

    private Button btnFile2;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download2);

        btnFile2 = findViewById(R.id.btn_file2);
        btnFile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile();
            }
        });

        Button btnMain = findViewById(R.id.btn_main);
        btnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks start MainActivity, so the interstitial can delay navigation but
                // never blocks it.
                showInterstitial(new AdsPresenter.MyAdListener() {
                    @Override
                    public void onAdComplete() {
                        startActivity(new Intent(Download2Activity.this, MainActivity.class));
                    }

                    @Override
                    public void adNotReady() {
                        startActivity(new Intent(Download2Activity.this, MainActivity.class));
                    }
                });
            }
        });

        progressBar = findViewById(R.id.progressBar);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
        super.createRewarded();
    }

    private void downloadFile() {
        // The index is LuckyActivity's last random pick, from 0 to 9; a launch without the extra
        // falls back to 0.
        int fileNumber = getIntent().getIntExtra("picture", 0);
        String filename = Content.getDownloadFileName(fileNumber, this);

        Utils.downloadFile(filename, this, new Utils.DownloadListener() {
            @Override
            public void isComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.toast_download_complete, Download2Activity.this, null);
                // Only the button is disabled after success; the screen stays open, and the same
                // file cannot be fetched twice from this instance.
                btnFile2.setEnabled(false);
            }

            @Override
            public void isFailed() {
                Dialog.warning(R.string.warning, R.string.toast_download_failed, Download2Activity.this, null);
            }

            @Override
            public void notWritable() {
                Dialog.warning(R.string.warning, R.string.toast_download_noaccess, Download2Activity.this, null);
            }
        });
    }

    /**
     * The confirm dialog is raised on every back press, and only its positive button leads on to
     * the video.
     */
    private void gotoLucky() {
        Dialog.alert(R.string.warning, R.string.dialog_text1, this, new Dialog.DialogListener() {
            @Override
            public void onPositiveClick() {
                showAdVideo();
            }
        });
    }

    private void showAdVideo() {
        progressBar.setVisibility(View.GONE);
        super.showRewarded(new AdsPresenter.MyAdListener() {
            @Override
            public void onAdComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.dialog_text2, Download2Activity.this, new Dialog.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // This calls BaseBannerActivity.onBackPressed rather than this class's
                        // override, which would only reopen the confirm dialog. The base version
                        // performs the normal back action and then requests an interstitial.
                        Download2Activity.super.onBackPressed();
                    }
                });
            }

            @Override
            public void adNotReady() {
                // With no video ready, the back press ends here and the activity stays open.
                Dialog.warning(R.string.dialog_video_failed, R.string.dialog_video_text, Download2Activity.this, null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly; it starts the confirm-then-video sequence in
        // gotoLucky.
        gotoLucky();
    }
}
