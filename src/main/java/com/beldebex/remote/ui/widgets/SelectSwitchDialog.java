/*
 * Shows a list of switches in an alert dialog and lets the user choose which ones the interface
 * being edited uses. The adapter works on copies of the caller's switches. OK writes each copy's
 * `isUsedForCurrentInterface` flag back, by index, into the caller's list, and Cancel simply drops
 * the copies. While the dialog is open the activity theme is set to `AppThemeWithWhiteControls`.
 * `onCancel` and `onDismiss` restore `RemoteAppTheme` and notify the optional close listener.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.remote.R;
import com.beldebex.remote.managers.internet.models.Switch;
import com.beldebex.remote.managers.internet.models.profiles.EthernetManagerProfile;
import com.beldebex.remote.ui.internet.manualSettings.EthernetActivity;
import com.beldebex.remote.ui.internet.manualSettings.SelectSwitchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSwitchDialog extends DialogFragment{
    @InjectView(R.id.lvSwitch)
    ListView lvSwitch;

    /**
     * The caller's list, held by reference. Only the OK handler changes it.
     */
    private List<Switch> switches;
    /**
     * Per-switch copies in the same order as `switches`, so index i refers to the same switch in
     * both lists.
     */
    private List<Switch> newSwitches;
    private EthernetManagerProfile profileForEdit;
    private EthernetActivity.OnCloseDialogListener listener = null;

    /**
     * The switches and the profile live only in fields, not in the arguments bundle. Retaining the
     * instance keeps those fields when the activity is recreated.
     */
    public static SelectSwitchDialog newInstance(List<Switch> switches, EthernetManagerProfile profileForEdit) {
        SelectSwitchDialog dialog = new SelectSwitchDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.setSwitches(switches);
        dialog.setProfileForEdit(profileForEdit);
        dialog.setRetainInstance(true);
        return dialog;
    }

    private void setSwitches(List<Switch> switches){
        this.switches = switches;
    }

    private void setProfileForEdit(EthernetManagerProfile profileForEdit){
        this.profileForEdit = profileForEdit;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The activity theme stays changed until `onCancel` or `onDismiss` sets `RemoteAppTheme`
        // back.
        getActivity().setTheme(R.style.AppThemeWithWhiteControls);
        builder.setTitle(R.string.select_switch_dialog_title);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.select_switch_dialog, null);
        ButterKnife.inject(this, dialogView);
        newSwitches = new ArrayList<>();
        // Requires `switches` to be non-null. An empty list gives an empty dialog, and OK then
        // changes nothing.
        for (Switch sw : switches){
            newSwitches.add(new Switch(sw)); //create new list for cancel
        }
        lvSwitch.setAdapter(new SelectSwitchAdapter(newSwitches, getActivity(), profileForEdit));
        builder.setView(dialogView)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    //noinspection Convert2streamapi
                    for (int i = 0; i < newSwitches.size(); i++){
                        // Only the flag is copied back. This relies on the caller's list still
                        // having at least as many entries as when the dialog was built.
                        switches.get(i).isUsedForCurrentInterface = newSwitches.get(i).isUsedForCurrentInterface;
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                });
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, the dismiss message would otherwise fire when the view is torn
        // down on recreation and close the dialog. Clearing it keeps the dialog open.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void setOnCloseDialog(EthernetActivity.OnCloseDialogListener listener){
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel is followed by a dismiss, so on a cancel the listener hears `onCloseDialog`
        // from both methods.
        if (listener != null) listener.onCloseDialog();
        getActivity().setTheme(R.style.RemoteAppTheme);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onCloseDialog();
        getActivity().setTheme(R.style.RemoteAppTheme);
    }
}
