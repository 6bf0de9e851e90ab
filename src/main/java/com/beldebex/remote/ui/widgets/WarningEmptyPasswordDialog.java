/*
 * Shows a non-cancellable dialog that asks for a password and reports the outcome to one of two
 * callbacks. getInstance stores both listeners in fields and turns off back-press and outside-tap
 * dismissal, so the dialog closes only through its two buttons. onCreateView inflates the layout
 * and binds the input views that the click handlers later read. Save either shows an inline error
 * or hands over the trimmed password and dismisses. The other button asks the caller to show the
 * device list and dismisses.
 */
package com.beldebex.remote.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.remote.R;
import com.beldebex.remote.ui.BaseActivity;

public class WarningEmptyPasswordDialog extends AppCompatDialogFragment {
    @InjectView(R.id.til)
    TextInputLayout til;
    @InjectView(R.id.etUserPassword)
    EditText etUserPassword;
    private OnSetPasswordListener onSetPasswordListener;
    private OnShowDeviceListClickListener onShowDeviceListClickListener;

    public static WarningEmptyPasswordDialog getInstance(OnSetPasswordListener onSetPasswordListener, OnShowDeviceListClickListener onShowDeviceListClickListener) {
        WarningEmptyPasswordDialog dialogFragment = new WarningEmptyPasswordDialog();
        dialogFragment.onSetPasswordListener = onSetPasswordListener;
        dialogFragment.onShowDeviceListClickListener = onShowDeviceListClickListener;
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_warning_empty_password, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @OnClick(R.id.btnSave)
    void onSaveClick() {
        // Clearing the error first means a corrected entry loses the old message before it is
        // checked again.
        til.setErrorEnabled(false);
        // Trimming makes whitespace-only input count as empty: "   " shows the error, while "  abc
        // " passes and is delivered as "abc".
        if (etUserPassword.getText().toString().trim().isEmpty()) {
            til.setError(getString(R.string.dialog_warning_empty_password_error_psw));
            til.setErrorEnabled(true);
        } else {
            // The keyboard is hidden only when the host is a BaseActivity; any other host leaves
            // it as it is.
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity)getActivity()).hideSoftInput(etUserPassword);
            }
            // A missing listener skips delivery, but the dialog still dismisses.
            if (onSetPasswordListener != null) {
                onSetPasswordListener.setPassword(etUserPassword.getText().toString().trim());
            }
            dismiss();
        }
    }

    @OnClick(R.id.btnShowDeviceList)
    void onShowDeviceListClick() {
        if (onShowDeviceListClickListener != null) {
            onShowDeviceListClickListener.showDeviceList();
        }
        // Dismissal does not depend on the listener, so this button always closes the dialog.
        dismiss();
    }

    public interface OnSetPasswordListener {
        void setPassword(String userPassword);
    }

    public interface OnShowDeviceListClickListener {
        void showDeviceList();
    }
}
