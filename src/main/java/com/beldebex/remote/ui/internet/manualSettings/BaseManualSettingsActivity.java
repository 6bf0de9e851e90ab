/*
 * Base screen for manual interface settings that shows a read-only info panel for an
 * InternetManagerProfile. Address, mask, MAC and mode are written once from the profile. Uptime,
 * byte counts and rates are rewritten whenever the CustomInterfaceStatUpdater delivers data to its
 * listener. Subclasses call initInfoPart once the views are injected. onResume and onPause then
 * start and stop the updater, and they do nothing while it is still null.
 */
package com.beldebex.remote.ui.internet.manualSettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.helpers.ConvertHelper;
import com.beldebex.remote.managers.internet.CustomInterfaceStatUpdater;
import com.beldebex.remote.managers.internet.InterfaceStatUpdater;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;
import com.beldebex.remote.ui.BaseActivityWithSaveLogic;

public abstract class BaseManualSettingsActivity extends BaseActivityWithSaveLogic {

    @InjectView(R.id.llInfoPart)
    ViewGroup llInfoPart;
    @InjectView(R.id.llAddress)
    ViewGroup llAddress;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.llMask)
    ViewGroup llMask;
    @InjectView(R.id.tvMask)
    TextView tvMask;
    @InjectView(R.id.llMac)
    ViewGroup llMac;
    @InjectView(R.id.tvMac)
    TextView tvMac;
    @InjectView(R.id.llMode)
    ViewGroup llMode;
    @InjectView(R.id.tvMode)
    TextView tvMode;
    @InjectView(R.id.llUptime)
    ViewGroup llUptime;
    @InjectView(R.id.tvUptime)
    TextView tvUptime;
    @InjectView(R.id.llRxRate)
    ViewGroup llRxRate;
    @InjectView(R.id.tvRxRate)
    TextView tvRxRate;
    @InjectView(R.id.llTxRate)
    ViewGroup llTxRate;
    @InjectView(R.id.tvTxRate)
    TextView tvTxRate;
    @InjectView(R.id.llRx)
    ViewGroup llRx;
    @InjectView(R.id.tvRx)
    TextView tvRx;
    @InjectView(R.id.llTx)
    ViewGroup llTx;
    @InjectView(R.id.tvTx)
    TextView tvTx;

    /**
     * Stays null until initInfoPart runs, which is why both lifecycle callbacks check it before
     * use.
     */
    private CustomInterfaceStatUpdater updater = null;


    /**
     * Requires a non-null profile and injected views. Rows are only ever hidden here, never made
     * visible again, so a row hidden once stays hidden for this view hierarchy.
     */
    protected void initInfoPart(InternetManagerProfile profile) {
        llInfoPart.setVisibility(View.VISIBLE);

        // Null and empty are treated alike. For example, currentIp "" hides llAddress and leaves
        // tvAddress with whatever text it had.
        if (profile.currentIp != null && profile.currentIp.length() > 0) {
            tvAddress.setText(profile.currentIp);
        } else {
            llAddress.setVisibility(View.GONE);
        }

        if (profile.currentMask != null && profile.currentMask.length() > 0) {
            tvMask.setText(profile.currentMask);
        } else {
            llMask.setVisibility(View.GONE);
        }

        if (profile.currentMac != null && profile.currentMac.length() > 0) {
            tvMac.setText(profile.currentMac);
        } else {
            llMac.setVisibility(View.GONE);
        }

        // The mode row shows profile.type as given, without any conversion.
        if (profile.type != null && profile.type.length() > 0) {
            tvMode.setText(profile.type);
        } else {
            llMode.setVisibility(View.GONE);
        }

        // The listener maps each null statistic to a hidden row and each non-null one to a visible
        // row with formatted text. Values can therefore come and go between updates: uptime null
        // then 3600 hides the row and then shows it again.
        updater = new CustomInterfaceStatUpdater(profile, new InterfaceStatUpdater.OnDataAvailableListener() {
            @Override
            public void onDataAvailable(InternetManagerProfile profile, boolean withRates,
                                        Long uptime, Long rxRate, Long txRate, Long rxBytes, Long txBytes) {
                if (uptime != null) {
                    llUptime.setVisibility(View.VISIBLE);
                    tvUptime.setText(ConvertHelper.getHumanReadableUptimeString(uptime));
                } else {
                    llUptime.setVisibility(View.GONE);
                }
                if (rxBytes != null) {
                    llRx.setVisibility(View.VISIBLE);
                    tvRx.setText(ConvertHelper.getHumanReadableByteString(rxBytes));
                } else {
                    llRx.setVisibility(View.GONE);
                }
                if (txBytes != null) {
                    llTx.setVisibility(View.VISIBLE);
                    tvTx.setText(ConvertHelper.getHumanReadableByteString(txBytes));
                } else {
                    llTx.setVisibility(View.GONE);
                }
                // When withRates is true, only the text changes and the rows keep their current
                // visibility. A null rate shows the "calculation" placeholder instead of a speed.
                // When withRates is false, both rate rows are hidden.
                if (withRates) {
                    if (rxRate != null) {
                        // The speed template receives the rate already converted to a readable bit
                        // string, for example rxRate 8000 becomes the output of
                        // getHumanReadableBitString(8000).
                        tvRxRate.setText(String.format(getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(rxRate)));
                    } else {
                        tvRxRate.setText(R.string.activity_manual_info_part_calculation_rate);
                    }
                    if (txRate != null) {
                        tvTxRate.setText(String.format(getString(R.string.activity_manual_info_part_speed_template), ConvertHelper.getHumanReadableBitString(txRate)));
                    } else {
                        tvTxRate.setText(R.string.activity_manual_info_part_calculation_rate);
                    }
                } else {
                    llRxRate.setVisibility(View.GONE);
                    llTxRate.setVisibility(View.GONE);
                }

            }
        });
        // The updater is started right away, and it is also started on every onResume after this
        // call.
        updater.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (updater != null) {
            updater.start();
        }
    }

    /**
     * Stopping on pause means the listener does not touch the views while the activity is in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (updater != null) {
            updater.stop();
        }
    }
}
