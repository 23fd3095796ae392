/*
 * Slot-style picker. Pressing Run starts a background thread that flashes 20 random images, one
 * every 100 ms, by posting their indices to a Handler on the UI thread. The thread then posts a
 * final encoded message that opens Download2Activity with the last image's index. The button stays
 * disabled for the whole run, so runs cannot overlap.
 */
package ua.com.brivemex.lucky.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.data.Content;

public class LuckyActivity extends BaseBannerActivity {
    private Handler handler;
    /**
     * Any message code at or above this value marks the end of a run, with the last picture index
     * added on. Plain indices 0 to 9 always stay below it.
     */
    private final int END_MESSAGE = 100500;
    private Button btnRun;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky);

        final ImageView imageView = findViewById(R.id.viewPager_lucky);
        setPictureTo(Content.getImages().get(0), imageView);

        btnRun = findViewById(R.id.btn_run);
        btnRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnRun.setEnabled(false);
                runViewPager();
            }
        });

        // The Handler is created in onCreate on the main thread, so handleMessage runs there and
        // may touch views; the worker thread only sends message codes.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what >= END_MESSAGE) {
                    btnRun.setEnabled(true);
                    // Subtracting the offset recovers the index: for example, 100507 opens
                    // Download2Activity with picture 7.
                    gotoDownloadActivity(msg.what - END_MESSAGE);
                }else {
                    // Content.getImages() must hold at least 10 entries, since the indices run up
                    // to 9.
                    setPictureTo(Content.getImages().get(msg.what), imageView);
                }
            }
        };

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);
    }

    private void gotoDownloadActivity(int i) {
        Intent intent = new Intent(this, Download2Activity.class);
        intent.putExtra("picture", i);
        startActivity(intent);
    }

    private void setPictureTo(int pictureRes, ImageView imageView) {
        imageView.setImageResource(pictureRes);
    }

    private void runViewPager() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int lastPicture = 0;
                for (int i = 0; i < 20; i++) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    lastPicture = getRandomInt();
                    handler.sendEmptyMessage(lastPicture);
                }
                // Adding the final pick to END_MESSAGE lets one int carry both the stop signal and
                // the chosen index.
                handler.sendEmptyMessage(END_MESSAGE + lastPicture);
            }
        }).start();
    }

    private int getRandomInt() {
        int min = 0;
        int max = 10;
        Random rand = new Random();
        // This is nextInt(10) + 0, so results range from 0 to 9 inclusive.
        return rand.nextInt(max - min) + min;
    }
}
