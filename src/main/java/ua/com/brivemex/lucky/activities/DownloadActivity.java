/*
 * Both buttons are wired in onCreate with anonymous listeners, and only the banner ad is set up.
 * The screen holds no fields or state.
 */
package ua.com.brivemex.lucky.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import dp.com.mods.mm.activities.Downloadmods;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.utils.Utils;

/**
 * Entry to the download flow: opens the first link or moves on to Downloadmods. No rewarded
 * video is prepared because this screen never shows one.
 */
public class DownloadActivity extends BaseBannerActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);

        Button btnlink1 = findViewById(R.id.btn_link1);
        btnlink1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.gotoUrl(R.string.link1, DownloadActivity.this);
            }
        });

        Button btnDownload1 = findViewById(R.id.btn_download1);
        btnDownload1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloadmods is started directly, with no interstitial in front of it and no
                // extras, and this activity stays on the back stack beneath it.
                startActivity(new Intent(DownloadActivity.this, Downloadmods.class));
            }
        });

        AdView adView = findViewById(R.id.adBanner);
        // The AdView comes from the layout inflated above, so this call must follow
        // setContentView.
        super.createBanner(adView);

    }
}
