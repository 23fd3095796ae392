/*
 * Screen with three actions: open the second link, download the main file, or go through a confirm
 * dialog and a rewarded video to reach LuckyActivity. Banner and rewarded ads are prepared in
 * onCreate, before any click can reach showRewarded. Download results and video outcomes are all
 * reported to the user through Dialog warnings.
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

public class Download1Activity extends BaseBannerActivity implements View.OnClickListener{

    private Button btnFile;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download1);

        Button btnLink2 = findViewById(R.id.btn_link2);
        btnLink2.setOnClickListener(this);

        Button btnLucky = findViewById(R.id.btn_lucky);
        btnLucky.setOnClickListener(this);

        btnFile = findViewById(R.id.btn_file);
        btnFile.setOnClickListener(this);

        progressBar = findViewById(R.id.progressBar);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
        // createRewarded runs here, ahead of any click, because showAdVideo relies on the
        // presenter's rewarded ad being set up.
        super.createRewarded();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link2 :
                Utils.gotoUrl(R.string.link2, this);
                break;
            case R.id.btn_lucky :
                gotoLucky();
                break;
            // This case has no break, so control falls into default, which only breaks; the
            // outcome is the same as breaking here.
            case R.id.btn_file :
                downloadFile();
            default:
                break;
        }
    }

    /**
     * The file name comes from Content for this context. The three listener callbacks stand for
     * success, failure and storage that cannot be written, and each is shown as a warning dialog.
     */
    private void downloadFile() {
        String filename = Content.getMainFileName(this);
        Utils.downloadFile(filename, this, new Utils.DownloadListener() {
            @Override
            public void isComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.toast_download_complete, Download1Activity.this, null);
                // After a successful download the button stays disabled, so this screen instance
                // cannot fetch the same file a second time.
                btnFile.setEnabled(false);
            }

            @Override
            public void isFailed() {
                Dialog.warning(R.string.warning, R.string.toast_download_failed, Download1Activity.this, null);
            }

            @Override
            public void notWritable() {
                Dialog.warning(R.string.warning, R.string.toast_download_noaccess, Download1Activity.this, null);
            }
        });
    }

    /**
     * Lucky has two gates: the user must confirm this alert, and then the rewarded video must
     * complete.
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
     * If the video finishes, the positive button of a second dialog opens LuckyActivity. If no
     * video is ready, the user only sees a warning and stays on this screen.
     */
    private void showAdVideo() {
        super.showRewarded(new AdsPresenter.MyAdListener() {
            @Override
            public void onAdComplete() {
                Dialog.warning(R.string.dialog_head2, R.string.dialog_text2, Download1Activity.this, new Dialog.DialogListener() {
                    @Override
                    public void onPositiveClick() {
                        startActivity(new Intent(Download1Activity.this, LuckyActivity.class));
                    }
                });
            }

            @Override
            public void adNotReady() {
                Dialog.warning(R.string.dialog_video_failed, R.string.dialog_video_text, Download1Activity.this, null);
            }
        });
    }
}
