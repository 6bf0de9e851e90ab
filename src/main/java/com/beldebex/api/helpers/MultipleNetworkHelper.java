/*
 * Switches the app process between being bound to a Wi-Fi network and following the system default
 * network, on API 21 and later. The two public setters share the tri-state isInWifiModeOnly under
 * one lock and call the private request methods only when the mode changes; null means no mode has
 * been set yet, so the first call of either setter acts. Wi-Fi mode registers a network callback
 * that requestAnyNetwork later unregisters.
 */
package com.beldebex.api.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.helpers.logging.LogHelper;

public class MultipleNetworkHelper {

    private static final Object isInWifiModeOnlyFlag = new Object();
    private static Boolean isInWifiModeOnly;

    private static ConnectivityManager.NetworkCallback callback;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    synchronized private static void requestOnlyWifiNetwork() {
        LogHelper.d("requestOnlyWifiNetwork");
        final ConnectivityManager cm = (ConnectivityManager) KeeneticAPI.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        // When a Wi-Fi network becomes available the process is bound to it; API 23 and later use
        // bindProcessToNetwork, older levels the static setProcessDefaultNetwork.
        callback = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(Network network) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cm.bindProcessToNetwork(network);
                } else {
                    ConnectivityManager.setProcessDefaultNetwork(network);
                }
            }
        };
        cm.requestNetwork(request, callback);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    synchronized private static void requestAnyNetwork() {
        LogHelper.d("requestAnyNetwork");
        ConnectivityManager connectivityManager = (ConnectivityManager) KeeneticAPI.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Passing null clears the binding so the process follows the system default network again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(null);
        } else {
            ConnectivityManager.setProcessDefaultNetwork(null);
        }

        // The stored callback is unregistered and cleared; an IllegalArgumentException, thrown
        // when the callback is not registered, is logged instead of propagated.
        if(callback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(callback);
            } catch (IllegalArgumentException e) {
                LogHelper.important("requestAnyNetwork IllegalArgumentException: " + LogHelper.getExceptionStringForLog(e));
            }
            callback = null;
        }
    }

    public static void setModeAllNetworksIfNeeded() throws SecurityException {
        LogHelper.v("setModeAllNetworksIfNeeded check");
        if(Build.VERSION.SDK_INT >= 21){
            synchronized (isInWifiModeOnlyFlag){
                // Acts when the mode is unknown or Wi-Fi only, then records all-networks mode;
                // below API 21 nothing happens.
                if(isInWifiModeOnly == null || isInWifiModeOnly == true) {
                    LogHelper.d("setModeAllNetworksIfNeeded set");
                    requestAnyNetwork();
                }
                isInWifiModeOnly = false;
            }
        }
    }

    public static void setModeWifiNetworkOnlyIfNeeded() throws SecurityException {
        LogHelper.v("setModeWifiNetworkOnlyIfNeeded check");
        if(Build.VERSION.SDK_INT >= 21){
            synchronized (isInWifiModeOnlyFlag){
                if(isInWifiModeOnly == null || isInWifiModeOnly == false) {
                    LogHelper.d("setModeWifiNetworkOnlyIfNeeded set");
                    requestOnlyWifiNetwork();
                }
                isInWifiModeOnly = true;
            }
        }
    }
}
