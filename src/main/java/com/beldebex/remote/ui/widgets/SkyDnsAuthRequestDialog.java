/*
 * Asks for SkyDNS login and password in an alert dialog. Values given to `setCurrentData`
 * beforehand are pre-filled into the fields. OK reads both fields and passes their text to the
 * listener from `newInstance`. The neutral button opens the account-creation URL from resources
 * with an `ACTION_VIEW` intent.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;

public class SkyDnsAuthRequestDialog extends DialogFragment {

    /**
     * `null` leaves the field as the layout defines it. A value only shows if it is set before
     * `onCreateDialog` runs.
     */
    private String currentLogin = null;
    private String currentPassword = null;
    private OnPositiveButtonClickListener onPositiveButtonClickListener;

    /**
     * The arguments bundle is empty. The listener is held only in a field.
     */
    public static SkyDnsAuthRequestDialog newInstance(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        SkyDnsAuthRequestDialog dialog = new SkyDnsAuthRequestDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.onPositiveButtonClickListener = onPositiveButtonClickListener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.sky_dns_filtrator_name);
        // `final` so the OK handler can look up the fields in this same view when it is clicked.
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.sky_dns_auth_request_dialog, null);
        if (currentLogin != null){
            ((EditText)dialogView.findViewById(R.id.etLogin)).setText(currentLogin);
        }
        if (currentPassword != null){
            ((EditText)dialogView.findViewById(R.id.etPassword)).setText(currentPassword);
        }
        builder.setView(dialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The fields are read at click time, so the listener gets whatever the
                        // user typed, including empty strings.
                        final EditText etLoginView = (EditText) dialogView.findViewById(R.id.etLogin);
                        final EditText etPasswordView = (EditText) dialogView.findViewById(R.id.etPassword);
                        // If the layout lacks either id, only an error is logged and the listener
                        // is not called.
                        if (etLoginView != null && etPasswordView != null){
                            String login = etLoginView.getText().toString();
                            String password = etPasswordView.getText().toString();
                            if (onPositiveButtonClickListener != null)
                                onPositiveButtonClickListener.onPositiveButtonClick(login, password);
                            else
                                LogHelper.e("onPositiveButtonClickListener NULL");
                        }
                        else
                            LogHelper.e("etLoginView or etPasswordView NULL");
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNeutralButton(R.string.sky_dns_auth_dialog_create_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no installed app handles the URL, `startActivity` throws
                        // `ActivityNotFoundException`.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sky_dns_create_account_url))));
                    }
                });
        return builder.create();
    }

    /**
     * Has no effect on a dialog that is already built; it only fills the fields of a later
     * `onCreateDialog`.
     */
    public void setCurrentData(String login, String password) {
        currentLogin = login;
        currentPassword = password;
    }

    public interface OnPositiveButtonClickListener{
        void onPositiveButtonClick(String login, String password);
    }
}
