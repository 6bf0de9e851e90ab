/*
 * Lets the user pick a device type from a grid of all types and hands the choice back. Each cell
 * comes from SelectDeviceTypeAdapter over DeviceType.getAllTypes(). A tap puts the type at the
 * tapped position into the result under "DEVICE_TYPE_EXTRA" with RESULT_OK and closes the screen.
 */
package com.beldebex.remote.ui.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.models.DeviceTypeModel.DeviceType;
import com.beldebex.remote.ui.BaseActivity;

public class SelectDeviceTypeActivity extends BaseActivity {

    @InjectView (R.id.gvDeviceTypes)
    GridView gvDeviceTypes;

    DeviceType deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device_type);
        ButterKnife.inject(this);

        deviceType = (DeviceType) getIntent().getSerializableExtra("DEVICE_TYPE_EXTRA");

        gvDeviceTypes.setAdapter(new SelectDeviceTypeAdapter(DeviceType.getAllTypes(), this));
        gvDeviceTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes a fresh getAllTypes() array rather than the adapter's
                // array. It matches the tapped cell only while getAllTypes returns the types in
                // the same order on every call.
                intent.putExtra("DEVICE_TYPE_EXTRA", DeviceType.getAllTypes()[position]);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
