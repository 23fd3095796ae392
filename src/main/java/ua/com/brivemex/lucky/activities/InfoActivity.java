/*
 * Menu screen whose two buttons both open InfoTextActivity, using the int extra "info" to tell it
 * which text to show.
 */
package ua.com.brivemex.lucky.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.R;

public class InfoActivity extends BaseBannerActivity implements View.OnClickListener{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        Button btnInfo1 = findViewById(R.id.btn_info1);
        btnInfo1.setOnClickListener(this);
        Button btnInfo2 = findViewById(R.id.btn_info2);
        btnInfo2.setOnClickListener(this);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);

    }

    @Override
    public void onClick(View v) {
        // One intent is built up front and only its extra differs per button. An unmatched view
        // still starts InfoTextActivity with no extra, and that screen then defaults to the first
        // text.
        Intent intent = new Intent(this, InfoTextActivity.class);
        switch (v.getId()) {
            case R.id.btn_info1:
                intent.putExtra("info", 1);
                break;
            case R.id.btn_info2:
                intent.putExtra("info", 2);
                break;
            default:
                break;
        }
        startActivity(intent);
    }
}
