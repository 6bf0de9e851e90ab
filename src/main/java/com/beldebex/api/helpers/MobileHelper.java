/*
 * Collects identifying details of the phone and app: a persistent installation ID, a display name
 * for the device, OS and app version strings, the language, and a push token kept in memory. All
 * lookups use the shared application object, and the ID is kept in the default shared preferences,
 * which are opened lazily once.
 */
package com.beldebex.api.helpers;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.beldebex.api.KeeneticAPI;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class MobileHelper {

    private static String PREFS_MID_KEY = "PREFS_MID_KEY";

    static private SharedPreferences pref = null;

    private static SharedPreferences getSharedPreferences() {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(KeeneticAPI.getApplication());
        }
        return pref;
    }

    /**
     * Builds a 64-character candidate from two lowercase MD5 hex digests, one over the package
     * name with the Android ID and one over the package name with a fresh random UUID, but stores
     * it only when no ID is saved yet; later calls return the saved value, so the random part is
     * fixed by the first call. commit writes synchronously before the read below.
     */
    public static String getMID() {
        String randomUUID = UUID.randomUUID().toString();

        String packageName = KeeneticAPI.getApplication().getPackageName();
        String androidID = Settings.Secure.getString(
                KeeneticAPI.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        String uuid = md5(packageName + androidID) + md5(packageName + randomUUID);

        if (!getSharedPreferences().contains(PREFS_MID_KEY))
            getSharedPreferences().edit().putString(PREFS_MID_KEY, uuid).commit();

        return getSharedPreferences().getString(PREFS_MID_KEY, uuid);
    }

    /**
     * The manufacturer is prefixed unless the model already starts with it, e.g. Acme and X1 give
     * Acme X1, and the result is cut to 64 characters.
     */
    public static String getDeviceName() {
        String manufacturer;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT)
            manufacturer = Build.MANUFACTURER;
        else
            manufacturer = "";
        String model = Build.MODEL;
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }
        if (model.length() > 64)
            model = model.substring(0, 64);
        return model;
    }

    public static String getOS() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }


    /**
     * Returns the package name, a space and the version name, using 0.0 when the package info
     * cannot be found.
     */
    public static String getVersion() {
        String packageName = KeeneticAPI.getApplication().getPackageName();
        String versionName = "0.0";
        try {
            versionName = KeeneticAPI.getApplication().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        packageName += " " + versionName;
        return packageName;
    }

    public static String getApp() {
        return KeeneticAPI.getApplicationName();
    }

    /**
     * Returns 32 lowercase hex characters, or an empty string if hashing fails.
     */
    private static String md5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            md.update(str.getBytes());
            byte[] resultByteArr = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte singleByte : resultByteArr) {
                stringBuilder.append(String.format("%02X", singleByte));
            }
            return stringBuilder.toString().toLowerCase();
        } catch (Exception ex) {
            return "";
        }
    }

    public static String getLocale(){
        final Locale locale = Locale.getDefault();
        if(locale == null) return "";
        return locale.getLanguage();
    }

    /**
     * Held only in memory; it is null until set and is lost when the process ends.
     */
    private static String pushToken;

    public static void setPushToken(String pushToken) {
        MobileHelper.pushToken = pushToken;
    }

    public static String getPushToken() {
        return pushToken;
    }
}
