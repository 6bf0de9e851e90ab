/*
 * Handles process-wide static setup and teardown. initialize runs once per isInit cycle: it sets
 * up ActiveAndroid and stores the application, its name and the cloud flag. It also initializes
 * WiFiHelper, installs a MAG error handler that turns MAG errors into calls on the app-level error
 * handler, and starts MAGClientService when cloud is enabled. close drops connection and auth
 * state and disconnects MAG in the background. onTerminate stops the service and clears isInit so
 * initialize can run again. setErrorHandler can swap the app-level handler at any time.
 */
package com.beldebex.api;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.beldebex.api.MAG.MAGClient;
import com.beldebex.api.MAG.MAGClientErrorHandler;
import com.beldebex.api.MAG.MAGClientService;
import com.beldebex.api.MAG.commands.ErrorCommand;
import com.beldebex.api.NDM.AuthorizationWaitingPool;
import com.beldebex.api.NDM.HttpClient;
import com.beldebex.api.NDM.NDMXMLClient;
import com.beldebex.api.commands.NDMShowVersionCommand;
import com.beldebex.api.connect.Connection;
import com.beldebex.api.helpers.AuthHelper;
import com.beldebex.api.helpers.WiFiHelper;
import com.beldebex.api.helpers.logging.LogHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import beldebex.api.R;

public class KeeneticAPI {

    /**
     * Captures a leading number: "Error 409 conflict" gives 409, while a message not starting with
     * "Error " and digits gives no match.
     */
    private static final Pattern internalMagCodeFromMsg = Pattern.compile("^Error (\\d+)");
    private static Application context;
    private static String appName;
    /**
     * In the default handler these two callbacks do nothing until setErrorHandler installs
     * another; the other callbacks come from KeeneticAPIErrorHandler.
     */
    private static KeeneticAPIErrorHandlerInterface errorHandler = new KeeneticAPIErrorHandler() {
        @Override
        public void criticalErrorCloud(Selector.ConnectedMode mode, Integer code, Integer subcode, String msg) {}

        @Override
        public void deviceDisconnect() {}
    };
    /**
     * Null until initialize runs, and isCloudEnable() returns it as is.
     */
    private static Boolean isCloudEnable;
    private static boolean isInit = false;

    public static Boolean isCloudEnable() {
        return isCloudEnable;
    }

    public static Application getApplication() {
        return context;
    }

    @SuppressWarnings("PointlessBooleanExpression")
    public static void initialize(final Application applicationContext, final String applicationName, final Boolean isCloudEnableParam) {
        // Repeat calls are ignored until onTerminate resets the flag.
        if (isInit) {
            LogHelper.d("KeeneticAPI already initialize");
            return;
        }

        LogHelper.d("KeeneticAPI initialize");
        ActiveAndroid.initialize(applicationContext);
        isCloudEnable = isCloudEnableParam;
        context = applicationContext;
        appName = applicationName;
        WiFiHelper.initialize(context);

        MAGClient.setErrorHandler(new MAGClientErrorHandler() {
            @Override
            public void onAfterError(final ErrorCommand errorCommand) {
                LogHelper.d("MAGClientErrorHandler onAfterError " + errorCommand.getDataPropertyAsInteger("code"));
                // Code 1250 errors go to processMagError with an internal code parsed from msg and
                // the subcode; every other code is passed on to errorCloud with msg.
                if (!(errorCommand.getDataPropertyAsInteger("code") == 1250))
                    getErrorHandler().errorCloud(Selector.getCurrentConnectedMode(), errorCommand.getDataPropertyAsString("msg"));
                else
                    processMagError(getInternalMagCode(errorCommand), errorCommand.getDataPropertyAsInteger("subcode"));
            }

            @Override
            public void onAfterError(final Exception e, final Integer code) {
                // Codes 1401 and 1402 are critical only while REMOTE_CONNECTED. Otherwise, and for
                // every other code, errorCloud gets text such as "code: 1401 " followed by the
                // exception message.
                switch (code) {
                    case 1402:
                    case 1401:
                        if (Selector.getCurrentConnectedMode() == Selector.ConnectedMode.REMOTE_CONNECTED) {
                            getErrorHandler().criticalErrorCloud(Selector.getCurrentConnectedMode(), code, null, e.getMessage());
                        } else {
                            getErrorHandler().errorCloud(Selector.getCurrentConnectedMode(), "code: " + code+ " " + e.getMessage());
                        }
                        break;
                    default:
                        getErrorHandler().errorCloud(Selector.getCurrentConnectedMode(), "code: " + code+ " " + e.getMessage());
                }
            }
        });
        try {
            if (isCloudEnable()){
                final Intent mMAGService = new Intent(context, MAGClientService.class);
                context.startService(mMAGService);
            }
            // A null cloud flag fails unboxing in the check above. The Throwable catch swallows
            // that, so isInit stays false and a later call runs the setup again.
            isInit = true;
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when msg is null or does not start with "Error " and digits.
     */
    private static Integer getInternalMagCode(final ErrorCommand errorCommand) {
        final String msg = errorCommand.getDataPropertyAsString("msg");
        if (msg != null) {
            final Matcher matcher = internalMagCodeFromMsg.matcher(msg);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        return null;
    }

    private static void processMagError(final Integer internalMagCode, final Integer subcode) {
        // With no internal code, the default 1250 message is reported with null codes.
        if (internalMagCode == null) {
            getErrorHandler().criticalErrorCloud(Selector.getCurrentConnectedMode(), null, null, context.getString(R.string.error_mag_1250_default));
            return;
        }
        LogHelper.d("processMagError, internalMagCode = " + internalMagCode + ", subcode = " + subcode);

        Integer errorStringId = R.string.error_mag_1250_default;
        // only 409 errors pass the subcode on
        Integer reportedSubcode = null;
        // For example, 409 with subcode 10 gives error_mag_1250_409_03or10 and reports (409, 10),
        // and 404 gives its own string. Any other code, or a 409 subcode other than 2, 3, 10, 13
        // or 80, keeps the default string.
        switch (internalMagCode) {
            case 404:
                errorStringId = R.string.error_mag_1250_404;
                break;
            case 409:
                reportedSubcode = subcode;
                if (subcode != null) {
                    switch (subcode) {
                        case 2:
                            errorStringId = R.string.error_mag_1250_409_02;
                            break;
                        case 3:
                        case 10:
                            errorStringId = R.string.error_mag_1250_409_03or10;
                            break;
                        case 13:
                        case 80:
                            errorStringId = R.string.error_mag_1250_409_13or80;
                            break;
                    }
                }
                break;
        }

        getErrorHandler().criticalErrorCloud(Selector.getCurrentConnectedMode(), internalMagCode, reportedSubcode, context.getString(errorStringId));
    }

    public static KeeneticAPIErrorHandlerInterface getErrorHandler() {
        return errorHandler;
    }

    public static void setErrorHandler(final KeeneticAPIErrorHandlerInterface errorHandler) {
        KeeneticAPI.errorHandler = errorHandler;
    }

    /**
     * Clears connection and auth state and stops HttpClient on the calling thread, then
     * disconnects MAG on a pool thread, so close returns before that disconnect finishes.
     */
    public static void close() {
        ConnectAPI.resetCurrentConnection();
        AuthorizationWaitingPool.clear();
        AuthHelper.clear();
        HttpClient.stop();

        LogHelper.v("AsyncTask close try to start");
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                LogHelper.d("AsyncTask close, Stop Mag client now.");
                MAGClient.disconnect();
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static void updateFirmware(final String login, final String password) {
        // Builds the client from the stored device admin credentials; login and password are only
        // handed on to sendFirmware.
        new NDMXMLClient(AuthHelper.deviceAdminLogin, AuthHelper.deviceAdminPassword).sendFirmware(login, password);
    }

    public static NDMShowVersionCommand updateCurrentConnectionVersion() {
        // Returns null when there is no current connection.
        return (ConnectAPI.getCurrent() != null) ? ConnectAPI.getVersionOfCurrentConnection(): null;
    }

    @Deprecated
    public static Connection getCurrentConnection() {
        return ConnectAPI.getCurrent();
    }

    public static String getApplicationName() {
        return appName;
    }

    public static void onTerminate() {
        // Stops the service whether or not cloud was enabled, using the context that initialize
        // stored.
        final Intent mMAGService = new Intent(context, MAGClientService.class);
        context.stopService(mMAGService);
        isInit = false;
    }
}
