/*
 * Shows a modem-not-found message, logs an analytics event when created, and sends the user to the
 * interface list on OK.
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
import com.beldebex.remote.helpers.AnalyticsHelper;
import com.beldebex.remote.ui.internet.InterfacesListActivity;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

public class ModemNotFoundActivity extends BaseNetfriendActivity {

    @InjectView(R.id.tvModemNotFoundText)
    TextView tvModemNotFoundText;

    @InjectView(R.id.btnOk)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modem_not_found);
        ButterKnife.inject(this);

        // The event is logged on each creation, so a recreated activity logs it again.
        AnalyticsHelper.logEvent("", "ModemNotFound");

        tvModemNotFoundText.setText(R.string.activity_modem_not_found_text);
        // Lets the user tap links in the message text.
        tvModemNotFoundText.setMovementMethod(LinkMovementMethod.getInstance());

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the interface list is already in the task, CLEAR_TOP closes the wizard
                // screens above it.
                startActivity(new Intent(ModemNotFoundActivity.this, InterfacesListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }
}
