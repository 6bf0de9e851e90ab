/*
 * Shows the failure screen that the connection check opens when polling ends without internet. The
 * intent extras choose the text and whether the retry button shows. A modem extra gives the modem
 * text with no retry button. Otherwise an Ethernet profile with a MAC set gives the MAC address
 * text, and anything else gives the modem text; both cases show a retry button that restarts the
 * wizard at connection type selection.
 */
package com.beldebex.remote.ui.internet.netfriend.firmwareupdate;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;
import com.beldebex.remote.ui.internet.netfriend.NetfriendSelectConnectionTypeActivity;

public class FinalNoInternetConnectionActivity extends BaseNetfriendActivity {

    @InjectView(R.id.tvFinalNoInternetConnectionText)
    TextView tvFinalNoInternetConnectionText;

    @InjectView(R.id.btnTryAgain)
    Button btnTryAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_no_internet_connection);
        ButterKnife.inject(this);

        // Only the presence of the modem extra is checked, not its value.
        if (getIntent().hasExtra("modem")) {
            btnTryAgain.setVisibility(View.GONE);
            tvFinalNoInternetConnectionText.setText(R.string.activity_modem_not_found_text);
            tvFinalNoInternetConnectionText.setMovementMethod(LinkMovementMethod.getInstance());

        } else {

            // instanceof is false for a null extra, so a missing profile falls through to the
            // generic modem text.
            if (getIntent().hasExtra("profile") && getIntent().getSerializableExtra("profile") instanceof EthernetManagerProfile) {
                EthernetManagerProfile esp = (EthernetManagerProfile) getIntent().getSerializableExtra("profile");
                if (esp.mac != null) {
                    tvFinalNoInternetConnectionText.setText(R.string.activity_set_mac_address_info);
                } else {
                    tvFinalNoInternetConnectionText.setText(R.string.activity_modem_not_found_text);
                    // LinkMovementMethod makes any links in the string text tappable.
                    tvFinalNoInternetConnectionText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                tvFinalNoInternetConnectionText.setText(R.string.activity_modem_not_found_text);
                tvFinalNoInternetConnectionText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            btnTryAgain.setVisibility(View.VISIBLE);
            btnTryAgain.setText(R.string.activity_final_no_internet_connection_button_text);
            btnTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the selection screen is already in the task, CLEAR_TOP closes the wizard
                    // screens above it.
                    startActivity(new Intent(FinalNoInternetConnectionActivity.this, NetfriendSelectConnectionTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
