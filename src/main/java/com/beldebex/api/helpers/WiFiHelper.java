/*
 * Wraps Android's WifiManager in static calls for scanning, looking up networks and joining a
 * network. Every method that touches the WifiManager gets it from the Application stored by
 * initialize, so initialize must run first. startScan registers the caller's receiver for
 * scan-results broadcasts, and getList reads the current results that the range and BSSID lookups
 * search. connectToWiFi either rewrites a matching saved configuration in place or adds a new
 * WPA/WPA2-PSK or open one, ranking it five above the highest saved priority. Small string helpers
 * compare SSIDs with or without surrounding quotes.
 */
package com.beldebex.api.helpers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.beldebex.api.helpers.logging.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class WiFiHelper {
    public static List<ScanResult> wifiList;

    /**
     * Null until initialize runs; any WifiManager call made before that throws
     * NullPointerException on this field.
     */
    private static Application context;
    public static Application getApplication()
    {
        return context;
    }

    /**
     * The receiver from the last startScan call, kept so stopScan can unregister it; it is not
     * cleared afterwards, so repeated stopScan calls rely on the caught IllegalArgumentException.
     */
    private static BroadcastReceiver receiver;

    public static void initialize(Application application) {
        context = application;
    }

    public static WifiInfo getCurrentlyConnectedWiFiInfo() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo();
    }

    /**
     * Returns the first scan result whose BSSID equals the argument exactly (case-sensitive),
     * logging each result checked; null when bssid is null, no results exist or nothing matches.
     */
    public static ScanResult getWiFiInfo(String bssid) {
        List<ScanResult> wifiList = getList();

        LogHelper.v("Finding BSSID: " + bssid);

        if (bssid != null && wifiList != null) {
            for (ScanResult result : wifiList){
                LogHelper.v(result.SSID + " " + result.BSSID + " " + result.frequency);
                if (result.BSSID != null && result.BSSID.equals(bssid)) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * A null ssid or password returns false at once, and an empty password means an open network.
     * A matching saved entry is updated first, then a new configuration is added, and the saved
     * match is the fallback if adding fails.
     */
    public static Boolean connectToWiFi(final String ssid, final String password){
        if(ssid == null || password == null) {
            return false;
        }

        final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);

        List<WifiConfiguration> configuredWifis = getConfigurations();
        WifiConfiguration oldConfiguration = null;
        Boolean state = null;
        if (configuredWifis != null) {
            LogHelper.d("Number of configurations in list: " + configuredWifis.size());
            for (WifiConfiguration w : configuredWifis){
                LogHelper.d("Configuration with ssid: " + w.SSID);

                // isSsidEqual lets an unquoted "Home" match the framework's quoted "\"Home\"".
                if (isSsidEqual(ssid, w.SSID)) {

                    // Only on API levels M through O (below O_MR1) is the saved entry overwritten
                    // in place; on other levels it is only remembered for the fallback. With
                    // several matches, each is handled and the last one decides state and
                    // oldConfiguration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 ) {
                        wifi.disconnect();

                        WifiConfiguration wfc = new WifiConfiguration();
                        // Example: saved priorities 3 and 10 give 15, so this entry ranks above
                        // every saved one.
                        wfc.priority = getMaxPriority() + 5;
                        if(password.length() > 0){
                            //прописываем его в конфигурацию
                            wfc.preSharedKey = "\"" + password + "\"";
                            //и выставляем еще нужные опции, чтобы он знал, что у точки wpa/wpa2
                            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                            wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                            wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                            wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                            wfc.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                            wfc.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                        } else {
                            // open network
                            wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                        }

                        // Reusing the saved networkId makes updateNetwork modify that entry
                        // instead of creating a new one.
                        wfc.networkId = w.networkId;
                        wfc.status = WifiConfiguration.Status.ENABLED;

                        LogHelper.d("Old id: " + w.networkId);
                        Integer id = wifi.updateNetwork(wfc);
                        // -1 is WifiManager's failure value; this returns without trying the add
                        // path below.
                        if (id == -1)
                            return false;

                        wifi.saveConfiguration();

                        LogHelper.d("Id: " + id);
                        LogHelper.d("New id: " + w.networkId);

                        state = wifi.enableNetwork(id, true);
                        LogHelper.d("State: " + state);

                        wifi.reassociate();
                    } else {
                        oldConfiguration = w;
                    }
                }
            }

            // A non-null state means the in-place update ran, so its enableNetwork result is
            // returned and no new configuration is added.
            if (state != null)
                return state;
        } else {
            LogHelper.d("List of configurations is empty");
        }

        WifiConfiguration wifiConfig = new WifiConfiguration();
        // Removes any quotes the caller included, then wraps the name once in quotes, e.g.
        // "\"Home\"" or "Home" both become "\"Home\"".
        wifiConfig.SSID = "\"".concat(ssid.replace("\"", "")).concat("\"");
        wifiConfig.status = WifiConfiguration.Status.ENABLED;

        if(password != null && password.length() > 0){
            //прописываем его в конфигурацию
            wifiConfig.preSharedKey = "\"" + password + "\"";
            //и выставляем еще нужные опции, чтобы он знал, что у точки wpa/wpa2
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        } else {
            // open network
            wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }

        wifiConfig.priority = getMaxPriority() + 5;

        wifi.setWifiEnabled(true);
        int netId = wifi.addNetwork(wifiConfig);

        LogHelper.d("Adding Network returned: " + netId);
        // If adding fails, the saved matching network (only set on the other API levels) is
        // enabled and reassociated instead.
        if(netId == -1){
            if (oldConfiguration != null) {
                state = wifi.enableNetwork(oldConfiguration.networkId, true);
                LogHelper.d("State: " + state);

                wifi.reassociate();
                if (state)
                    return true;
                LogHelper.w("connectToWiFi::addNetwork failed, and enable old failed");
                return false;
            }
            LogHelper.w("connectToWiFi::addNetwork failed");
            return false;
        }

        // Enable, reassociate and save must all succeed. Any failing step returns false, but the
        // network already added is not removed.
        Boolean b = wifi.enableNetwork(netId, true);
        LogHelper.d( "enableNetwork returned: "+b);

        if(!b){
            LogHelper.w("connectToWiFi::enableNetwork failed");
            return false;
        }

        b = wifi.reassociate();
        LogHelper.d( "reassociate returned: "+b);
        if(!b){
            LogHelper.w("connectToWiFi::eassociate failed");
            return false;
        }

        b = wifi.saveConfiguration();
        if(!b){
            LogHelper.w("connectToWiFi::saveConfiguration failed");
            return false;
        }
        return true;
    }

    /**
     * True when the names are equal or one is the other wrapped in quotes; a null target always
     * gives false.
     */
    private static boolean isSsidEqual(String targetSsid, String ssid) {
        return targetSsid != null && (
            targetSsid.equals(ssid) ||
            targetSsid.equals("\"" + ssid + "\"") ||
            ("\"" + targetSsid + "\"").equals(ssid)
        );
    }


    /**
     * Highest priority among saved configurations, starting from 0, so negative priorities and an
     * empty or null list yield 0.
     */
    private static int getMaxPriority() {
        ArrayList<WifiConfiguration> configurations = (ArrayList<WifiConfiguration>) getConfigurations();
        int pri = 0;
        if (configurations != null) {
            for(final WifiConfiguration config : configurations) {
                if(config.priority > pri) {
                    pri = config.priority;
                }
            }
        }
        LogHelper.d("Max priority: " + pri);
        return pri;
    }


    /**
     * Quotes are stripped because ScanResult.SSID is unquoted. A result matches on SSID or BSSID;
     * when one argument is null, equals(null) is false, so only the other argument can match.
     */
    public static Boolean isWiFiInRange(String ssid, String bssid){
        if(ssid==null && bssid==null)
            return false;

        if (ssid != null)
            ssid = ssid.replace("\"","");

        List<ScanResult> wifiList = getList();

        if (wifiList == null) {
            LogHelper.i("Scan results is null");
            return false;
        }

        for (ScanResult result : wifiList){
            if (result.SSID.equals(ssid) || result.BSSID.equals(bssid)){
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike the two-argument version, quotes are not stripped, so a quoted SSID never matches.
     */
    public static Boolean isWiFiInRange(String ssid){
        List<ScanResult> wifiList = getList();

        if (wifiList == null) {
            LogHelper.i("Scan results is null");
            return false;
        }

        for (ScanResult result : wifiList){
            if (result.SSID.equals(ssid)){
                return true;
            }
        }

        return false;
    }

    /**
     * Any earlier receiver is unregistered first, so only one is held here. Results arrive later
     * through broadcastReceiver and are read with getList; the startScan result is only logged.
     */
    public static void startScan(BroadcastReceiver broadcastReceiver){
        LogHelper.w("Register for Scan");
        stopScan();
        receiver = broadcastReceiver;
        getApplication().registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean res = wifi.startScan();
        LogHelper.d("WifiManager startScan result: "+res);
    }

    /**
     * An IllegalArgumentException from a receiver that is no longer registered is swallowed.
     */
    public static void stopScan(){
        if(receiver!=null)
        {
            try{
                LogHelper.w("stopScan");
                getApplication().unregisterReceiver(receiver);
            }catch(IllegalArgumentException e){
                // receiver was not registered
            }
        }
    }

    /**
     * Returns the latest results the platform holds; callers treat null as no results.
     */
    public static List<ScanResult> getList(){
        LogHelper.w("getList");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi.getScanResults();
    }

    public static List<WifiConfiguration> getConfigurations() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi.getConfiguredNetworks();
    }

    /**
     * RuntimeExceptions such as SecurityException are printed and swallowed, so callers get no
     * failure signal.
     */
    public static void enableWiFi() {
        LogHelper.w("enableWiFi");
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if(wifi!=null){
            try {
                wifi.setWifiEnabled(true);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public static void disableWiFi() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if(wifi!=null){
            try {
                wifi.setWifiEnabled(false);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Substring test on a capabilities string: "[WPA2-PSK-CCMP][ESS]" contains "PSK", giving true,
     * while "[ESS]" gives false. The loop order does not change the result, and null input throws.
     */
    public static boolean isNetworkSecured(String capabilities) {

        final String[] securityModes = { "WEP", "PSK", "EAP" };

        for ( int i = securityModes.length-1; i >= 0; i-- ) {
            if ( capabilities.contains(securityModes[i]) ) return true;
        }

        return false;
    }

    /**
     * Also true when curNetwork minus its first and last characters equals compared, e.g.
     * "\"Home\"" vs "Home". Any outer characters are dropped, not only quotes, and only when the
     * length exceeds 2.
     */
    public static boolean isSameNetwork(String curNetwork, String compared) {
        return curNetwork != null && (curNetwork.equals(compared) ||
                (curNetwork.length() > 2 &&
                curNetwork.substring(1, curNetwork.length() - 1).equals(compared)));

    }
}
