/*
 * Gathers app and device identity strings from the package manager, build constants and telephony
 * service; getMid computes its value once and caches it in a static field.
 */
package com.beldebex.remote.helpers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RemoteApplication;

import java.util.UUID;

public class AppHelper {
    private static String pushToken = null;
    private static String mid = null;
    private static String appVersion = null;

    public static String getAppVersion() {
        PackageInfo packageInfo;
        try {
            packageInfo = RemoteApplication.getContext().getPackageManager().getPackageInfo(RemoteApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.w("Unknown package name");
            e.printStackTrace();
            // A missing own package yields null, so callers must handle a null version.
            return null;
        }

        return packageInfo.versionName;
    }

    public static String getOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @Deprecated
    public static String getMid() {
        if (mid == null) {
            TelephonyManager tm = (TelephonyManager) RemoteApplication.getContext().getSystemService(RemoteApplication.getContext().TELEPHONY_SERVICE);

            // Concatenating with "" turns a null id or serial into the text "null" instead of
            // failing on hashCode.
            String tmDevice = "" + tm.getDeviceId();
            String tmSerial = "" + tm.getSimSerialNumber();
            String androidId = "" + Settings.Secure.getString(RemoteApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            // The high 64 bits come from the Android id's hash; the low bits combine the device
            // id's hash shifted into the upper half with the SIM serial's hash, so equal inputs
            // give the same string.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
            mid = deviceUuid.toString();
        }

        return mid;
    }
}
