/*
 * Asks for a new admin password twice and, when OK is pressed, tells the caller whether the two
 * entries match, passing the password only on a match. The caller supplies the listener through
 * newInstance; cancel just closes the dialog.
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

public class AdminPasswordChangeDialog extends DialogFragment {
    /**
     * Set by newInstance and called on OK without a null check, so it must be present before the
     * dialog is used.
     */
    private OnPositiveButtonClickListener onPositiveButtonClickListener;

    public static AdminPasswordChangeDialog newInstance(OnPositiveButtonClickListener onPositiveButtonClickListener) {
        AdminPasswordChangeDialog frag = new AdminPasswordChangeDialog();

        Bundle args = new Bundle();
        frag.setArguments(args);
        frag.onPositiveButtonClickListener = onPositiveButtonClickListener;

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogHelper.d("Showed!");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.admin_password_change_dialog_title);

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent because AlertDialog supplies the container through setView.
        final View dialogView = inflater.inflate(R.layout.admin_password_change_dialog, null);
        builder.setView(dialogView)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Both fields are read at click time and compared exactly, so two empty
                        // fields count as a match and report an empty password.
                        String pass1 = ((EditText) dialogView.findViewById(R.id.etNewPassword)).getText().toString();
                        String pass2 = ((EditText) dialogView.findViewById(R.id.etNewPasswordRepeat)).getText().toString();
                        if (pass1.equals(pass2)) {
                            onPositiveButtonClickListener.onPasswordsMatch(pass1);
                        } else {
                            onPositiveButtonClickListener.onPasswordsNotMatch();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    // Nothing to do here; the dialog closes itself after a button click.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        return builder.create();
    }

    public interface OnPositiveButtonClickListener {
        void onPasswordsMatch(String password);

        void onPasswordsNotMatch();
    }

    public interface OnPasswordsNotMatch {
        void onPasswordsNotMatch();
    }
}
