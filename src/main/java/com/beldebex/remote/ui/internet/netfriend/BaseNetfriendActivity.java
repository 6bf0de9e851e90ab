package com.beldebex.remote.ui.internet.netfriend;

import android.view.View;

import com.beldebex.remote.R;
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
}
