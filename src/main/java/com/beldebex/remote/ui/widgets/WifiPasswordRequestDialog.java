/*
 * Shows a framework alert dialog with a password field and passes the entered text to a callback
 * when OK is pressed. newInstance attaches an empty argument bundle and stores the listener in a
 * field. setCurrentPassword can store text that onCreateDialog writes into the field while
 * building the dialog, so it takes effect only if it is called before the dialog is created.
 * onCreateDialog inflates the layout, fills the field and wires up the OK and Cancel buttons.
 */
package com.beldebex.remote.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;

public class WifiPasswordRequestDialog extends DialogFragment {

    private OnPositiveButtonClickListener onPositiveButtonClickListener;
    /**
     * Null means no prefill; an empty string would still be written into the field.
     */
    private String currentPassword = null;

    public WifiPasswordRequestDialog() {}

    public static WifiPasswordRequestDialog newInstance( OnPositiveButtonClickListener onPositiveButtonClickListener ) {
        WifiPasswordRequestDialog wwpDialog = new WifiPasswordRequestDialog();

        Bundle args = new Bundle();
        wwpDialog.setArguments(args);
        wwpDialog.onPositiveButtonClickListener = onPositiveButtonClickListener;

        return wwpDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LogHelper.d("Showed!");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.password_activity_title);

        // Pass null as the parent view because it is going in the dialog layout
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.wifi_password_request_dialog, null);

        // The prefill is applied only at creation time; a later setCurrentPassword call does not
        // change a dialog that is already showing.
        if (currentPassword != null) {
            ((EditText) dialogView.findViewById(R.id.etPassword)).setText(currentPassword);
        }

        builder.setView(dialogView)
                // Add action buttons
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The field is looked up again in the captured dialog view at click time,
                        // so the text read is whatever the user has typed by then.
                        EditText etPasswordView = (EditText) dialogView.findViewById(R.id.etPassword);
                        if ( etPasswordView == null ) {
                            LogHelper.d("etPasswordView NULL");
                        }
                        else {
                            // The text is passed untrimmed and may be empty; any validation is
                            // left to the listener.
                            String etPassword = etPasswordView.getText().toString();
                            if (onPositiveButtonClickListener != null) {
                                onPositiveButtonClickListener.onPositiveButtonClick(etPassword);
                            } else {
                                LogHelper.d("onPositiveButtonClickListener NULL");
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });

        // An alert dialog closes itself after either button's handler returns, which is why
        // neither handler calls dismiss.
        return builder.create();
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }


    public interface OnPositiveButtonClickListener {
        void onPositiveButtonClick(String newPasswordEditTextValue);
    }
}
