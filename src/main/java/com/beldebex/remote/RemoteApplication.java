package com.beldebex.remote;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.KeeneticAPIErrorHandler;
import com.beldebex.api.Selector;
import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.events.AuthorizationNeededEvent;
import com.beldebex.remote.events.CloudControlDontEnabledEvent;
import com.beldebex.remote.events.CriticalCloudError;
import com.beldebex.remote.events.ErrorInResponseEvent;
import com.beldebex.remote.helpers.RemoteControlSetupHelper;
import com.beldebex.remote.helpers.RemoteLogger;
import com.beldebex.remote.helpers.SwitchHelper;
import com.beldebex.remote.managers.guestWifi.models.GuestWifiInfo;
import com.beldebex.remote.managers.network.models.WifiNetworkInfo;
import com.beldebex.remote.managers.usb.models.UsbDevice;
import com.beldebex.remote.others.Prefs;
import com.beldebex.remote.ui.addDevice.SelectDeviceActivity;
import com.beldebex.remote.ui.newui.di.AppDependencyGraph;
import com.beldebex.remote.ui.newui.di.AppModule;
import com.beldebex.remote.ui.newui.di.DaggerAppDependencyGraph;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.greenrobot.event.EventBus;

/**
 * The app's start: preferences, the router library with its logger and error handler, and the
 * dependency graph of the MVP screens. The library's errors reach the screens as events.
 */
public class RemoteApplication extends Application {
    private static RemoteApplication instance;
    private static Handler handler;
    private static boolean inForeground = false;

    private FirebaseAnalytics firebaseAnalytics;
    private AppDependencyGraph dependencyGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());

        Prefs.init(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        dependencyGraph = DaggerAppDependencyGraph.builder().appModule(new AppModule(this)).build();

        KeeneticAPI.setErrorHandler(new KeeneticAPIErrorHandler() {
            @Override
            public void errorHttp401(Integer code, String message) {
                EventBus.getDefault().post(new AuthorizationNeededEvent());
            }

            @Override
            public void afterError(ErrorType type, Integer code, String message) {
                EventBus.getDefault().post(new ErrorInResponseEvent(message, code));
            }

            @Override
            public void errorCloud(Selector.ConnectedMode mode, String errorBody) {
                EventBus.getDefault().post(new CloudControlDontEnabledEvent(errorBody));
            }

            @Override
            public void criticalErrorCloud(Selector.ConnectedMode mode, Integer mppCode, Integer errorCode, String errorMessage) {
                EventBus.getDefault().post(new CriticalCloudError(mppCode, errorCode, errorMessage));
            }

            @Override
            public void deviceDisconnect() {
                clearCurrentDeviceContext();
                startActivity(new Intent(instance, SelectDeviceActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        });
        KeeneticAPI.initialize(this, getString(R.string.app_name), Flags.IS_CLOUD_ENABLE);
        LogHelper.setLogger(new RemoteLogger(this));
    }

    @Override
    public void onTerminate() {
        KeeneticAPI.onTerminate();
        super.onTerminate();
    }

    public static RemoteApplication getContext() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public FirebaseAnalytics getFB() {
        return firebaseAnalytics;
    }

    public AppDependencyGraph getDependencyGraph() {
        return dependencyGraph;
    }

    public String getReleasePackageName() {
        return getPackageName();
    }

    public static void setInForeground(boolean foreground) {
        inForeground = foreground;
    }

    /**
     * Forgets the router the app was working with: the library's connection and what the
     * screens cached about that router.
     */
    public static void clearCurrentDeviceContext() {
        KeeneticAPI.close();
        RemoteControlSetupHelper.clear();
        SwitchHelper.clear();
        WifiNetworkInfo.clear();
        GuestWifiInfo.clear();
        UsbDevice.clearUsbDevices();
    }
}
