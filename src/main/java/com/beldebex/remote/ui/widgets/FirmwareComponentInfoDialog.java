/*
 * Shows details of one firmware component in a dialog: description, an installed or
 * update-available status, details, installed and available versions, download size and
 * dependencies. newInstance stores the component on the fragment and retains the instance, so the
 * component survives recreation without being in the arguments bundle. onCreateDialog inflates the
 * layout, binds its views through ButterKnife and fills them, hiding the status, installed version
 * and dependency rows when their values are empty.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;
import com.beldebex.remote.helpers.ConvertHelper;
import com.beldebex.remote.managers.system.models.FirmwareComponent;

public class FirmwareComponentInfoDialog extends DialogFragment {
    @InjectView(R.id.tvComponentDescription)
    TextView tvComponentDescription;
    @InjectView(R.id.tvStatus)
    TextView tvStatus;
    @InjectView(R.id.tvDetails)
    TextView tvDetails;
    @InjectView(R.id.tvInstalledVersion)
    TextView tvInstalledVersion;
    @InjectView(R.id.tvAvailableVersion)
    TextView tvAvailableVersion;
    @InjectView(R.id.tvSize)
    TextView tvSize;
    @InjectView(R.id.tvDependsOn)
    TextView tvDependsOn;
    /**
     * Kept only in memory; instance retention is what keeps it across activity recreation.
     */
    private FirmwareComponent component;

    public static FirmwareComponentInfoDialog newInstance(FirmwareComponent component) {
        FirmwareComponentInfoDialog frag = new FirmwareComponentInfoDialog();

        Bundle args = new Bundle();
        frag.setArguments(args);
        frag.setComponent(component);
        // Retaining keeps this object, and with it the component field, when the activity is
        // recreated.
        frag.setRetainInstance(true);

        return frag;
    }

    public void setComponent(FirmwareComponent component) {
        this.component = component;
    }

    @Override
    public void onDestroyView() {
        // For a retained fragment, clearing the dismiss message stops the dialog's dismissal from
        // being reported while its view is torn down during recreation, so the dialog stays open.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(null);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.firmware_components_info_dialog, null);
        // Must run before any field below is used, since this call is what assigns them.
        ButterKnife.inject(this, dialogView);

        tvComponentDescription.setText(component.description);

        // A non-empty installed version means the component is present; its status is green with
        // an update available and black otherwise.
        if (component.installed != null && component.installed.length() > 0) {
            tvStatus.setVisibility(View.VISIBLE);
            if (component.isUpdateAvailable) {
                tvStatus.setTextColor(getResources().getColor(R.color.zy_apple_green));
                tvStatus.setText(R.string.firmware_update_available);
            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.zy_text_black));
                tvStatus.setText(R.string.dialog_firmware_component_info_installed);
            }
            tvStatus.setTextColor(getResources().getColor(component.isUpdateAvailable ? R.color.zy_apple_green : R.color.zy_text_black));
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        tvDetails.setText(component.details);

        if (component.installed != null && component.installed.length() > 0) {
            tvInstalledVersion.setVisibility(View.VISIBLE);
            // Format strings come from the application context and each takes its value as the
            // single argument.
            tvInstalledVersion.setText(String.format(RemoteApplication.getContext().getString(R.string.dialog_firmware_component_info_installed_text), component.installed));
        } else {
            tvInstalledVersion.setVisibility(View.GONE);
        }

        tvAvailableVersion.setText(String.format(RemoteApplication.getContext().getString(R.string.dialog_firmware_component_info_available_version), component.version));
        // The size is turned into a human-readable byte string before formatting.
        tvSize.setText(String.format(RemoteApplication.getContext().getString(R.string.dialog_firmware_component_info_size), ConvertHelper.getHumanReadableByteString(component.size)));
        if(component.depend != null && component.depend.length() > 0) {
            tvDependsOn.setVisibility(View.VISIBLE);
            tvDependsOn.setText(String.format(RemoteApplication.getContext().getString(R.string.dialog_firmware_component_info_depends_on), component.depend));
        } else {
            tvDependsOn.setVisibility(View.GONE);
        }

        builder.setView(dialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    // OK does nothing extra; the dialog closes itself.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        return builder.create();
    }
}
