/*
 * Keeps the current server node and port in the app's default shared preferences, with fallbacks
 * taken from app resources. A read prefers the stored value, then the start node or port from
 * resources if that is set, then the default. Writing a blank node, or a null or zero port, stores
 * the default instead. ReconnectHelper compares the current address with the default through these
 * getters.
 */
package com.beldebex.api.MAG.helpers;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.helpers.logging.LogHelper;

import beldebex.api.R;

public class ServerAddressHelper {
    private static final String CurrentMAGNodeKey = "com.beldebex.api.mag.current_node";
    private static final String CurrentMAGPortKey = "com.beldebex.api.mag.current_port";

    /**
     * Cached on first use by getSharedPreferences, so the application from KeeneticAPI must be
     * available by then.
     */
    private static SharedPreferences pref;

    public static void setNode(String node) {
        LogHelper.d("ServerAddressHelper setNode  " + node);
        // commit writes synchronously, so a getNode right after this sees the new value.
        if (node == null || node.trim().equals(""))
            getSharedPreferences().edit().putString(CurrentMAGNodeKey, getDefaultNode()).commit();
        else
            getSharedPreferences().edit().putString(CurrentMAGNodeKey, node).commit();
    }

    public static void setPort(Integer port) {
        LogHelper.d("ServerAddressHelper setPort " + port);
        if (port == null || port == 0)
            getSharedPreferences().edit().putInt(CurrentMAGPortKey, getDefaultPort()).commit();
        else
            getSharedPreferences().edit().putInt(CurrentMAGPortKey, port).commit();
    }

    public static String getNode() {
        String startNode = getStartNode();
        String defaultNode = getDefaultNode();
        // Example: with nothing stored and a blank start node, the default node is returned; a
        // start node applies only until setNode stores a value.
        return getSharedPreferences().getString(CurrentMAGNodeKey, startNode == null || startNode.trim().equals("") ? defaultNode : startNode);
    }

    public static Integer getPort() {
        Integer startPort = getStartPort();
        Integer defaultPort = getDefaultPort();
        return getSharedPreferences().getInt(CurrentMAGPortKey, startPort == null || startPort == 0 ? defaultPort : startPort);
    }

    public static String getDefaultNode() {
        return KeeneticAPI.getApplication().getResources().getString(R.string.default_mag_node);
    }

    public static Integer getDefaultPort() {
        return KeeneticAPI.getApplication().getResources().getInteger(R.integer.default_mag_port);
    }

    protected static String getStartNode() {
        return KeeneticAPI.getApplication().getResources().getString(R.string.start_mag_node);
    }

    protected static Integer getStartPort() {
        return KeeneticAPI.getApplication().getResources().getInteger(R.integer.start_mag_port);
    }

    protected static SharedPreferences getSharedPreferences() {
        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(KeeneticAPI.getApplication());
        }
        return pref;
    }
}
