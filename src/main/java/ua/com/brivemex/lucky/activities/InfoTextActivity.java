/*
 * Shows one of two texts chosen by the "info" extra: a value of 1, or no extra at all, gives
 * text_info1, and any other value, such as 2, gives text_info2.
 */
package ua.com.brivemex.lucky.activities;

import android.os.Bundle;
import android.widget.TextView;

import ua.com.brivemex.lucky.R;

public class InfoTextActivity extends BaseBannerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_text);

        TextView textView = findViewById(R.id.tv_info);
        int info = getIntent().getIntExtra("info", 1);
        if (info == 1) {
            textView.setText(R.string.text_info1);
        }else {
            textView.setText(R.string.text_info2);
        }
    }
}
