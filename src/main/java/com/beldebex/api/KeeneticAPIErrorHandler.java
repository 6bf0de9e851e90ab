/*
 * Routes API errors by source and numeric code to hooks that show a toast and, for several codes,
 * ask the subclass to disconnect the device. error(type, code, message) logs the error, switches
 * on the code to pick a hook, and then calls afterError. The Exception overload prints the stack
 * trace and passes the exception's message on. Most hooks are public so a subclass can override
 * them, and deviceDisconnect is the one method a subclass must supply. Toast text comes either
 * from the given message or from a string resource resolved through the application.
 */
package com.beldebex.api;

import com.beldebex.api.helpers.ToastHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import beldebex.api.R;

public abstract class KeeneticAPIErrorHandler implements KeeneticAPIErrorHandlerInterface {

    @Override
    public void error(ErrorType type, Integer code, String message) {
        LogHelper.e("[" + type + "." + code + "] '" + message + "'");

        // The switch unboxes code, so code must be non-null when type is HTTP, NDM or INNER; a
        // null type matches no branch and goes straight to afterError.
        if (type == ErrorType.HTTP) {
            switch (code) {
                case 501:
                case 500:
                case 413:
                case 411:
                case 405:
                case 404:
                case 403:
                    errorHttp(code, message);
                    break;
                case 401:
                    errorHttp401(code, message);
                    break;
                // Unlisted HTTP codes, such as 302, call afterError here and return at once, so
                // afterError still runs only once for them.
                default:
                    afterError(type, code, message);
                    return;
            }
        } else if (type == ErrorType.NDM) {
            switch (code) {
                case 15991184:
                    showErrorMessage(R.string.error_inner_15991184);
                    break;
                case 7:
                    errorNdm7(code, message);
                    break;
                // Any other NDM code shows the device's own message text, and nothing at all when
                // that text is null.
                default:
                    errorNdmDefault(code, message);
                    break;
            }
        } else if (type == ErrorType.INNER) {
            switch (code) {
                case 3:
                    errorInner3(code, message);
                    break;
                case 11:
                    errorInner11(code, message);
                    break;
                case 22:
                    errorInner22(code, message);
                    break;
                case 23:
                    errorInner23(code, message);
                    break;
                case 6:
                    errorInner6(code, message);
                    break;
                case 5:
                    errorInner5(code, message);
                    break;
                case 7:
                case 8:
                    errorInner7or8(code, message);
                    break;
                case 24:
                    errorInner24(code, message);
                    break;
                case 25:
                    errorInner25(code, message);
                    break;
                // Unknown INNER codes, for example 4, show a generic message and disconnect the
                // device.
                default:
                    errorInnerDefault(code, message);
                    break;
            }
        }
        // Every path except the HTTP default reaches this line, so each call to error ends with
        // exactly one afterError.
        afterError(type, code, message);
    }

    @Override
    public void error(ErrorType type, Integer code, Exception e) {
        e.printStackTrace();
        // getMessage can return null; hooks that show the raw message then display nothing, while
        // resource-based hooks still show their text.
        error(type, code, e.getMessage());
    }

    @Override
    public void afterError(ErrorType type, Integer code, String message) {

    }

    private void errorHttp(Integer code, String message) {
    }

    public void errorNdmDefault(Integer code, String message) {
        showErrorMessage(message);
    }

    public void errorNdm7(Integer code, String message) {
        showErrorMessage(R.string.error_ndm_7);
    }

    /**
     * Code 3 is handled exactly like 23; Selector reports code 3 when it finds no usable route, so
     * the user sees error_inner_23 and the device is disconnected.
     */
    public void errorInner3(Integer code, String message) {
        errorInner23(code, message);
    }

    public void errorInner23(Integer code, String message) {
        showErrorMessage(R.string.error_inner_23);
        deviceDisconnect();
    }

    public void errorInner6(Integer code, String message) {
        showErrorMessage(R.string.error_inner_6);
    }

    public void errorInner5(Integer code, String message) {
        showErrorMessage(R.string.error_inner_5);
        deviceDisconnect();
    }

    public void errorInner7or8(Integer code, String message) {
        showErrorMessage(R.string.error_inner_7_or_8);
        deviceDisconnect();
    }

    private void errorInner24(Integer code, String message) {
        showErrorMessage(message);
    }

    private void errorInner25(Integer code, String message) {
        showErrorMessage(message);
    }

    private void errorInnerDefault(Integer code, String message) {
        showErrorMessage(R.string.error_inner_default);
        deviceDisconnect();
    }

    @Override
    public void errorHttp401(Integer code, String message) {
    }

    public void errorInner11(Integer code, String message) {
    }

    public void errorInner22(Integer code, String message) {
    }

    /**
     * Called right after the toast for INNER codes 3, 5, 7, 8, 23 and any unknown INNER code.
     */
    public abstract void deviceDisconnect();

    @Deprecated
    public void errorNeedFirmwareUpdate(Integer code, String message) {
    }

    @Override
    public void errorCloud(Selector.ConnectedMode mode, String errorBody) {
    }

    private void showErrorMessage(String message, Boolean debug) {
        if (message != null) {
            ToastHelper.showDebugToast(message);
        }
    }

    /**
     * Null messages are dropped, so no empty toast appears.
     */
    public void showErrorMessage(String message) {
        if (message != null) {
            ToastHelper.showToast(message);
        }
    }

    /**
     * Resolves the resource ID through the application context, so KeeneticAPI.getApplication must
     * return a set application before any resource-based hook runs.
     */
    public void showErrorMessage(Integer message) {
        showErrorMessage(KeeneticAPI.getApplication().getString(message));
    }

}
