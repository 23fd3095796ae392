/*
 * Help screen whose two buttons each open an informational dialog with its own header and text; a
 * banner ad is the only other content.
 */
package ua.com.brivemex.lucky.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;

import ua.com.brivemex.lucky.R;
import ua.com.brivemex.lucky.dialogs.Dialog;

public class HelpActivity extends BaseBannerActivity
        implements View.OnClickListener{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Button btnPopup1 = findViewById(R.id.btn_popup1);
        btnPopup1.setOnClickListener(this);
        Button btnPopup2 = findViewById(R.id.btn_popup2);
        btnPopup2.setOnClickListener(this);

        AdView adView = findViewById(R.id.adBanner);
        super.createBanner(adView);

    }

    @Override
    public void onClick(View v) {
        // Zero means no button matched. Android resource IDs are never 0, so the check below skips
        // the dialog for any other view.
        int header = 0;
        int message = 0;
        switch (v.getId()) {
            case R.id.btn_popup1 :
                header = R.string.dialog_popup_header1;
                message = R.string.dialog_popup_text1;
                break;
            case R.id.btn_popup2 :
                header = R.string.dialog_popup_header2;
                message = R.string.dialog_popup_text2;
                break;
            default:
                break;
        }
        // The listener's positive action is empty, so showing the dialog is the whole response to
        // the click.
        if (header != 0) Dialog.warning(header, message, this, new Dialog.DialogListener() {
            @Override
            public void onPositiveClick() {
            }
        });
    }
}
