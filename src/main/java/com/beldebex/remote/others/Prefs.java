/*
 * Wraps one private SharedPreferences file in static typed getters and setters shared across the
 * app. init must run before any other method, because every other method uses the static settings
 * or editor that init creates. Every write goes through that single shared editor and is committed
 * synchronously with commit().
 */
package com.beldebex.remote.others;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static volatile SharedPreferences settings;
    private static volatile SharedPreferences.Editor editor;

    public static final String STORAGE_NAME = "RemotePrefs";

    /**
     * Calling init again replaces both the preferences handle and the editor.
     */
    public static void init(Context context){
        settings = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();
    }

    public static void addStringProperty(String key, String value){
        editor.putString(key,value).commit();
    }

    /**
     * A missing key returns null here. The other getters return 0, false, 0f or 0L for a missing
     * key, so a stored zero or false looks the same as absence; use containsKey to tell them
     * apart.
     */
    public static String getStringProperty(String key){
        return settings.getString(key,null);
    }

    public static void addIntProperty(String key, Integer value){
        editor.putInt(key,value).commit();
    }

    public static int getIntProperty(String key){
        return settings.getInt(key,0);
    }

    public static void addBooleanProperty(String key, Boolean value){
        editor.putBoolean(key,value).commit();
    }

    public static boolean getBooleanProperty(String key){
        return settings.getBoolean(key,false);
    }

    public static void addFloatProperty(String key, Float value){
        editor.putFloat(key,value).commit();
    }

    public static float getFloatProperty(String key){
        return settings.getFloat(key,0);
    }

    public static void addLongProperty(String key, Long value){
        editor.putLong(key,value).commit();
    }

    public static long getLongProperty(String key){
        return settings.getLong(key,0);
    }

    public static boolean containsKey(String key){
        return settings.contains(key);
    }

    public static void deleteKey(String key){
        editor.remove(key).commit();
    }

    /**
     * Removes every key in the file, including keys that were not written through this class.
     */
    public static void clear(){
        editor.clear().commit();
    }
}
