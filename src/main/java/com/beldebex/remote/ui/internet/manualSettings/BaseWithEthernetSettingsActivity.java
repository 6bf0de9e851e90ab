/*
 * Adds the interface description input and the two switches to the manual-settings screen.
 * addOnChangeListeners registers each of them with DataChangedListenerHelper against this
 * activity.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.widget.EditText;
import android.widget.Switch;

import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.DataChangedListenerHelper;

public abstract class BaseWithEthernetSettingsActivity extends BaseManualSettingsActivity {

    @InjectView(R.id.etInterfaceDescription)
    EditText etInterfaceDescription;
    @InjectView(R.id.swIsActive)
    Switch swIsActive;
    @InjectView(R.id.swIsUsedForInternet)
    Switch swIsUsedForInternet;

    /**
     * Call only after injection, because all three fields must already be non-null here.
     */
    public void addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription);
        DataChangedListenerHelper.addListenerToChange(this, swIsActive);
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet);
    }
}
