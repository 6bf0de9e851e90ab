/*
 * Asks whether the provider needs login data and branches the wizard: yes leads to choosing a PPP
 * type, and no leads to the automatic or manual IP question. Both buttons copy the whole incoming
 * bundle, so the VDSL profile, type and connectionType reach the next screen unchanged.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class IsProviderRequiredAuthDataActivity extends BaseNetfriendActivity {

    @InjectView(R.id.btnYes)
    Button btnYes;
    @InjectView(R.id.btnNo)
    Button btnNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_is_provider_required_auth_data);

        ButterKnife.inject(this);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IsProviderRequiredAuthDataActivity.this, NetfriendSelectPPPTypeActivity.class);
                // getExtras returns null when the starting intent carried no extras, so the copy
                // is skipped and the next screen starts without any.
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IsProviderRequiredAuthDataActivity.this, IsManualIpAddressActivity.class);
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
            }
        });
    }
}
