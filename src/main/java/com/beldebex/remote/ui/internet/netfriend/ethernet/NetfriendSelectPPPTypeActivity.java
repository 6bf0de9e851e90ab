/*
 * Shows a list of three PPP connection types, PPPoE, PPTP and L2TP, each opening its own setup
 * screen with all extras this activity received. onCreate fills the list through
 * SelectConnectionTypeAdapter and then sizes it to fit its rows.
 */
package com.beldebex.remote.ui.internet.netfriend.ethernet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LayoutHelper;
import com.beldebex.remote.managers.internet.InternetManager;
import com.beldebex.remote.ui.internet.manualSettings.SelectConnectionTypeActivity;
import com.beldebex.remote.ui.internet.manualSettings.SelectConnectionTypeAdapter;
import com.beldebex.remote.ui.internet.netfriend.BaseNetfriendActivity;

import java.util.ArrayList;
import java.util.List;

public class NetfriendSelectPPPTypeActivity extends BaseNetfriendActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and layout are
        // created.
        setTheme(R.style.TransparentAppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netfriend_select_ppp_type);
        ButterKnife.inject(this);

        // Rows appear in the list in the order they are added.
        List<SelectConnectionTypeActivity.ConnectionType> connectionTypes = new ArrayList<>();

        connectionTypes.add(new SelectConnectionTypeActivity.ConnectionType(
                getString(R.string.netfriend_connecton_type_PPPoE), getIntent(NetfriendPPPoEActivity.class))
        );
        connectionTypes.add(new SelectConnectionTypeActivity.ConnectionType(
                getString(R.string.netfriend_connecton_type_PPTP), getIntent(NetfriendPPTPActivity.class))
        );
        connectionTypes.add(new SelectConnectionTypeActivity.ConnectionType(
                getString(R.string.netfriend_connecton_type_L2TP), getIntent(NetfriendL2TPActivity.class))
        );
        lvConnectionTypes.setAdapter(new SelectConnectionTypeAdapter(
                connectionTypes, R.layout.netfriend_select_modem_provider_element, this));

        // Sets the list view's height from its rows, so it must run after setAdapter.
        LayoutHelper.setListViewHeightBasedOnChildren(lvConnectionTypes);
    }

    @InjectView(R.id.lvConnectionTypes)
    ListView lvConnectionTypes;

    /**
     * This overload of getIntent builds an explicit intent for cls and copies in the extras of the
     * intent that started this activity. The no-argument getIntent inside is the framework one.
     */
    private Intent getIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }

        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        InternetManager.getMacAddress();
    }
}
