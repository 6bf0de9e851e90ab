/*
 * Shows an about screen with the app version and the MID, and lets a tap on the MID line copy it
 * to the clipboard.
 */
package com.beldebex.remote.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.MobileHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.AppHelper;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.tvVersion)
    TextView tvVersion;

    @InjectView(R.id.tvMid)
    TextView tvMid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        // Injection must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        String appVersion = AppHelper.getAppVersion();
        // When no version is available the line is hidden rather than shown with an empty value.
        if(appVersion == null){
            tvVersion.setVisibility(View.GONE);
        } else {
            tvVersion.setVisibility(View.VISIBLE);
            tvVersion.setText(String.format(getString(R.string.activity_about_version), appVersion));
        }
        tvMid.setText(String.format(getString(R.string.activity_about_mid), MobileHelper.getMID()));
        tvMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The whole displayed text is copied under the clip label "mid", including any
                // label the format string adds around the MID.
                clipboard.setPrimaryClip(ClipData.newPlainText("mid", tvMid.getText().toString()));
                Toast.makeText(AboutActivity.this, R.string.activity_self_test_copied, Toast.LENGTH_LONG ).show();
            }
        });

    }

}
