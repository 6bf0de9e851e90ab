package com.beldebex.remote.ui.internet.netfriend;

import android.view.View;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.events.ShowInterfaceGetMacAddressEvent;
import com.beldebex.remote.others.Consts;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.BaseActivity;

/**
 * Base for the setup wizard screens. It gives each screen the azure background and shows only the
 * back arrow in the action bar.
 */
public class BaseNetfriendActivity extends BaseActivity {

    /**
     * Screens whose layout has no R.id.drawer_layout keep their own background.
     */
    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        View drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.setBackgroundColor(getResources().getColor(R.color.zy_azure));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        actionBarShowOnlyArrow();
    }

    /**
     * The router's MAC that the wizard asks for on its first screens (InternetManager.getMacAddress),
     * kept for the MAC screens, which read it from the preferences.
     */
    public void onEventMainThread(ShowInterfaceGetMacAddressEvent event) {
        Prefs.addStringProperty(Consts.PREFS_MAC_ADDRESS, event.mac);
    }
}
