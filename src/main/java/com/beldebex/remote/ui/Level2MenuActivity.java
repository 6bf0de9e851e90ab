/*
 * Shows the second-level menu for the category passed in the launching Intent as a grid of
 * Level2MenuElement entries from LeftMenuHelper. onCreate builds the list with hotspot support
 * off, then calls HotspotManager.checkIfModuleExists; each SupportHotspotEvent received rebuilds
 * the list with its flag. onResume runs the category's OnActivityRun hooks, and the remaining
 * onEventMainThread methods react to transmission state and admin password results.
 */
package com.beldebex.remote.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.helpers.LeftMenuHelper;
import com.beldebex.remote.helpers.TransmissionHelper;
import com.beldebex.remote.managers.network.HotspotManager;
import com.beldebex.remote.managers.network.events.SupportHotspotEvent;
import com.beldebex.remote.managers.security.events.AdminPasswordErrorOnChangedEvent;
import com.beldebex.remote.managers.security.events.AdminPasswordSuccessfulChangedEvent;
import com.beldebex.remote.transmission.events.GetTransmissionStateEvent;

import java.util.List;

public class Level2MenuActivity extends BaseActivityWithLeftMenu {

    private LeftMenuHelper.Category category;

    @InjectView(R.id.lvMenuElements)
    GridView lvMenuElements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_2_menu);
        // Must follow setContentView so lvMenuElements can be found in the inflated layout;
        // loadItems below uses it.
        ButterKnife.inject(this);

        // Reads the extra that MenuElement's category constructor stores under the key "category".
        category = (LeftMenuHelper.Category) getIntent().getSerializableExtra("category");
        if(category == null){
            finish();
        }

        getSupportActionBar().setTitle(LeftMenuHelper.getTitleForCategory(category));

        loadItems(false);
        HotspotManager.checkIfModuleExists();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hooks are fetched on every resume, so they run each time the screen returns to the
        // foreground; a null list means the category has none.
        List<OnActivityRun> onActivityRuns = LeftMenuHelper.getOnStartForCategory(category);
        if(onActivityRuns != null)
            for(OnActivityRun run: onActivityRuns){
                run.onActivityRun();
            }

    }

    public void onEventMainThread(GetTransmissionStateEvent event){
        LogHelper.d("onEventMainThread GetTransmissionStateEvent " + event.state);
        TransmissionHelper.setTransmissionState(event.state);
    }

    public void onEventMainThread(AdminPasswordSuccessfulChangedEvent event){
        LogHelper.d("onEventMainThread AdminPasswordSuccessfulChangedEvent ");
        // The toast and hideLoading happen only while isVisible is true, so a screen that is not
        // on display shows nothing.
        if(isVisible) {
            Toast.makeText(this, R.string.admin_password_successful_changed, Toast.LENGTH_LONG).show();
            hideLoading();
        }
    }

    public void onEventMainThread(AdminPasswordErrorOnChangedEvent event){
        LogHelper.d("onEventMainThread AdminPasswordErrorOnChangedEvent " + event.firstErrorText);
        if(isVisible) {
            // The event's first error text fills the format placeholder of the error string.
            Toast.makeText(this, String.format(getString(R.string.admin_password_error_then_change), event.firstErrorText), Toast.LENGTH_LONG).show();
            hideLoading();
        }
    }

    public void onEventMainThread(SupportHotspotEvent event){
        LogHelper.d("onEventMainThread SupportHotspotEvent: " + event.isSupportHotspot);

        loadItems(event.isSupportHotspot);
    }

    @Override
    public String getEventName() {
        return null;
    }

    private void loadItems(boolean isSupportHotspot){
        List<Level2MenuElement> elements = LeftMenuHelper.getMenuForCategory(this, category, isSupportHotspot);

        // Exactly one icon-less entry opens a copy of its Intent directly and closes this screen;
        // any other list, including a single entry that has an icon, is shown in the grid through
        // Level2MenuAdapter.
        if(elements.size() == 1 && elements.get(0).iconResource == null){
            startActivity(new Intent(elements.get(0).forStartOnClick));
            finish();
        } else {
            lvMenuElements.setAdapter(new Level2MenuAdapter(elements, this));
        }
    }

    /**
     * Callback type for the per-category hooks that LeftMenuHelper returns and onResume runs.
     */
    public interface OnActivityRun{
        void onActivityRun();
    }
}
