/*
 * Shows and edits the content filtering profile of one local network device, using the MAC,
 * profile and filtrator name passed in the starting intent. onCreate inflates the layout, injects
 * the views and wires two rows that both open the general filtration settings; onStart reads the
 * intent extras again on each start and picks one of two states. With both a filtrator and a
 * current profile, the profile spinner is filled and preselected, and a user's choice is sent to
 * SecurityManager; otherwise only the enable-filtration row is shown.
 */
package com.beldebex.remote.ui.network;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.managers.network.models.LocalNetworkDeviceModel;
import com.beldebex.remote.managers.security.SecurityManager;
import com.beldebex.remote.managers.security.models.AbstractContentFiltrator;
import com.beldebex.remote.ui.BaseActivity;
import com.beldebex.remote.ui.apps.ContentFiltrationSettingsActivity;

public class OneConnectedDeviceContentFiltrationActivity extends BaseActivity {
    @InjectView(R.id.vsvOneDeviceContentFiltrationContainer)
    ViewGroup vgAllContent;
    @InjectView(R.id.llMain)
    LinearLayout llMain;
    @InjectView(R.id.llEnableFiltration)
    LinearLayout llEnableFiltration;
    @InjectView(R.id.tvContentFiltrationTitle)
    TextView tvContentFiltrationTitle;
    @InjectView(R.id.spFiltrationType)
    Spinner spFiltrationType;
    @InjectView(R.id.llGeneralSettings)
    LinearLayout llGeneralSettings;

    /**
     * Set only when the intent carries a MAC, so without one it keeps its earlier value, null on
     * the first start.
     */
    private LocalNetworkDeviceModel device;
    private String currentFiltrationProfile;
    private AbstractContentFiltrator contentFiltrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before inject, because the injector looks up the annotated fields
        // in the inflated views.
        setContentView(R.layout.activity_one_connected_device_content_filtration);
        ButterKnife.inject(this);

        // Both rows open the settings screen and finish this one, so going back from settings
        // skips this screen.
        llGeneralSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OneConnectedDeviceContentFiltrationActivity.this, ContentFiltrationSettingsActivity.class));
                finish();
            }
        });

        llEnableFiltration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OneConnectedDeviceContentFiltrationActivity.this, ContentFiltrationSettingsActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        final String macAddress = getIntent().getStringExtra("MAC");
        if(macAddress != null)
            device = LocalNetworkDeviceModel.getByMAC(macAddress);

        currentFiltrationProfile = getIntent().getStringExtra("CURRENT_FILTRATION_PROFILE");
        contentFiltrator = AbstractContentFiltrator.fromString(getIntent().getStringExtra("CONTENT_FILTRATOR"));

        LogHelper.d("OneConnectedDeviceContentFiltrationActivity filtrator: " + contentFiltrator + ", currentProfile: " + currentFiltrationProfile);

        if(contentFiltrator != null && currentFiltrationProfile != null) {
            spFiltrationType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, contentFiltrator.getFiltrationProfilesForDisplay()));
            // Display labels and raw profile ids are treated as lined up by index: the raw list is
            // searched for the current profile, and that index selects the matching label. If
            // nothing matches, the spinner keeps its default position.
            final String[] profiles = contentFiltrator.getFiltrationProfiles();
            for (int i = 0; i < profiles.length; i++) {
                if (profiles[i].equals(currentFiltrationProfile)) {
                    spFiltrationType.setSelection(i);
                    break;
                }
            }

            vgAllContent.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.VISIBLE);
            llEnableFiltration.setVisibility(View.GONE);

            tvContentFiltrationTitle.setText(String.format(getString(R.string.activity_one_device_content_filtration_title), contentFiltrator.getName()));

            spFiltrationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Starts at the position just set, so the callback the spinner fires for its
                // initial selection is ignored. Example: current profile at index 2 gives
                // lastPosition 2, so the first callback with position 2 returns; a later pick of 0
                // stores 0 and sends raw profile 0.
                private int lastPosition = spFiltrationType.getSelectedItemPosition();

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == lastPosition)
                        return;
                    lastPosition = position;
                    // Sends the raw profile id, not the display label, at the same index.
                    SecurityManager.setContentFilteringProfile(contentFiltrator, device, contentFiltrator.getFiltrationProfiles()[position]);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        } else {
            // Missing filtrator or profile: the settings panel is hidden, and the enable row,
            // which opens general settings, is shown in its place.
            LogHelper.i("don't contain filtration profile or content filtrator");
            vgAllContent.setVisibility(View.VISIBLE);
            llMain.setVisibility(View.GONE);
            llEnableFiltration.setVisibility(View.VISIBLE);
        }

        // Uses whatever device is held, including one kept from an earlier start when no MAC was
        // passed this time.
        if(device != null)
            getSupportActionBar().setTitle(device.getNameForDisplay());
    }
}
