/*
 * Asks for a login and password and hands them to ConnectionHelper together with a result handler.
 * Success returns RESULT_OK to the caller and closes the screen. An error posts an EventBus event
 * whose handler hides the loading indicator and shows a wrong-password dialog. A handler is built
 * only on the first attempt, and onStop resets the attempt count. Pressing back opens device
 * selection.
 */
package com.beldebex.remote.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.beldebex.api.helpers.ConnectionHelper;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.R;
import com.beldebex.remote.events.WrongAdminAuthorizationDataEvent;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;

import de.greenrobot.event.EventBus;

public class AuthorizationRequestActivity extends BaseActivity {

    /**
     * Static flag shared by every instance; this class only clears it, in onStop.
     */
    public static Boolean isShown = false;

    @InjectView(R.id.etLogin)
    EditText etLogin;

    @InjectView(R.id.etPassword)
    EditText etPassword;

    @InjectView(R.id.btnDone)
    Button btnDone;

    private Integer numberOfTry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and layout are
        // created.
        setTheme(R.style.TransparentAppThemeWithWhiteControls);
        super.onCreate(savedInstanceState);
        LogHelper.d("On start authorization request activity");
        setContentView(R.layout.activity_authorization_request);
        ButterKnife.inject(this);

        actionBarShowOnlyArrow();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String login = etLogin.getText().toString();
                final String password = etPassword.getText().toString();

                showLoading(R.string.connecting);

                ConnectionHelper.OnAuthorizationResultHandler onAuthorizationResultHandler = null;

                // Only the first click builds a handler. With numberOfTry at 0 a handler is passed
                // and the count becomes 1; a second click sees 1 and passes null, and the log
                // notes that the handler was already added.
                if(numberOfTry == 0){
                    LogHelper.d("Add handler");
                    onAuthorizationResultHandler = new ConnectionHelper.OnAuthorizationResultHandler() {
                        @Override
                        public void onAuthorizationSuccess() {
                            LogHelper.d("onAuthorizationSuccess");
                            hideLoading();
                            Intent intent = new Intent();
                            // The empty intent only carries RESULT_OK back to the activity that
                            // started this one.
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onAuthorizationError() {
                            LogHelper.d("onAuthorizationError");
                            // The loading indicator is hidden by the event handler below, not
                            // here.
                            EventBus.getDefault().post(new WrongAdminAuthorizationDataEvent());
                        }
                    };
                } else {
                    LogHelper.d("Don't add handler, already added.");
                }
                numberOfTry++;
                ConnectionHelper.setCurrentConnectionLoginData(login, password, onAuthorizationResultHandler);
            }
        });

        etLogin.setSelection(etLogin.getText().length());
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShown = false;
        // Resetting the count makes the next attempt after the screen returns build a fresh
        // handler.
        numberOfTry = 0;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, SelectDeviceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
        super.onBackPressed();
    }

    /**
     * Receives the event posted by the error handler. EventBus delivers methods named
     * onEventMainThread on the main thread, so hideLoading and the dialog run on the UI thread.
     */
    public void onEventMainThread(WrongAdminAuthorizationDataEvent adminAuthorizationDataEvent){
        LogHelper.d("onEventMainThread WrongAdminAuthorizationDataEvent");
        hideLoading();
        new AlertDialog.Builder(this)
            .setTitle(R.string.wrong_admin_password_title)
            .setMessage(R.string.wrong_admin_password_message)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            })
        .show();
    }

    @Override
    public boolean isAlreadyHaveToolbar() {
        return true;
    }
}
