/*
 * Reads the phone's view of nearby network hardware to support local-network detection. Three
 * methods parse /proc/net/arp line by line, splitting on runs of spaces and taking column 0 as the
 * IP and column 3 as the MAC: one looks up a single IP, one collects every MAC-to-IP pair, and one
 * logs the raw lines. The other methods use KeeneticWiFiHelper to pick router MACs, either from
 * the ARP map or, on API 29 and up, from the current Wi-Fi BSSID. They also use WiFiHelper scan
 * results to find other access points sharing the current SSID. Read errors are printed and give
 * empty results, never exceptions.
 */
package com.beldebex.api.helpers;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;

import com.beldebex.api.helpers.logging.LogHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceHelper {
    /**
     * API level 29, the level at which the Wi-Fi BSSID path replaces ARP-cache scanning in this
     * class and in ConnectionHelper.
     */
    public static final int MIN_API_FOR_GET_MAC = 29;

    /**
     * Returns the MAC from the first ARP line whose IP column equals ip, or an empty string when
     * ip is null, has no line, or its MAC column fails the pattern.
     */
    public static String getMacFromArpCache(String ip) {
        if (ip == null)
            return "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                String[] splitted = line.split(" +");
                if (splitted != null && splitted.length >= 4) {
                    String ipAddress = splitted[0];
                    String macAddress = splitted[3];
                    // The pattern only checks six two-character groups separated by colons, with
                    // any characters in each group; the header line's fourth token fails it.
                    boolean isMacAddress = macAddress.matches("..:..:..:..:..:..");
                    if (ip.equals(ipAddress)) {
                        if (isMacAddress) {
                            return macAddress;
                        }
                        // The first line for the IP decides the result, even if that line holds no
                        // valid MAC.
                        return "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Maps MAC to IP in file order. A repeated MAC keeps its first position, but its value is the
     * IP from its last line.
     */
    static Map<String, String> getMacListFromArpCache() {
        Map<String, String> list = new LinkedHashMap<>();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                String[] splitted = line.split(" +");
                if (splitted != null && splitted.length >= 4) {
                    String ipAddress = splitted[0];
                    String macAddress = splitted[3];
                    boolean isMacAddress = macAddress.matches("..:..:..:..:..:..");
                    if (isMacAddress) {
                        list.put(macAddress, ipAddress);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * True as soon as any MAC in the ARP cache is recognized as a router MAC.
     */
    static public boolean haveConnectWithKeenetic() {
        for (String mac : getMacListFromArpCache().keySet()) {
            if (KeeneticWiFiHelper.isKeeneticMacAddress(mac))
                return true;
        }
        return false;
    }

    static public String getCurrentConnectKeeneticMac() {
        if (Build.VERSION.SDK_INT >= MIN_API_FOR_GET_MAC) {
            WifiInfo wifiInfo = WiFiHelper.getCurrentlyConnectedWiFiInfo();
            // getBSSID is called twice; the BSSID is returned only when it is a router MAC, and
            // otherwise an empty string is returned.
            return wifiInfo != null && KeeneticWiFiHelper.isKeeneticMacAddress(wifiInfo.getBSSID()) ? wifiInfo.getBSSID() : "";
        } else {
            // Below API 29 the first router MAC in ARP file order is returned.
            for (String mac : getMacListFromArpCache().keySet()) {
                if (KeeneticWiFiHelper.isKeeneticMacAddress(mac))
                    return mac;
            }
            return "";
        }
    }

    /**
     * Lists the other BSSIDs in the scan results that share the SSID of the entry whose BSSID is
     * mac, excluding mac itself. It is empty below API 29, for a null or empty mac, or when mac is
     * not among the scan results.
     */
    static List<String> getPotentialKeeneticMacList(String mac) {
        List<String> macList = new ArrayList<>();

        if (Build.VERSION.SDK_INT < DeviceHelper.MIN_API_FOR_GET_MAC || mac == null || mac.isEmpty())
            return macList;

        List<ScanResult> results = WiFiHelper.getList();

        String currentSSID = "";
        // Stops at the first matching BSSID, so a duplicate entry for mac with a different SSID is
        // ignored.
        for (int i = 0; i < results.size() && currentSSID.isEmpty(); i++)
            if (mac.equals(results.get(i).BSSID))
                currentSSID = results.get(i).SSID;

        for (int i = 0; i < results.size() && !currentSSID.isEmpty(); i++)
            if (currentSSID.equals(results.get(i).SSID) && !mac.equals(results.get(i).BSSID))
                macList.add(results.get(i).BSSID);

        return macList;
    }

    /**
     * Logs each raw line of the ARP file, including the header, for debugging.
     */
    public static void print() {
        LogHelper.d("DeviceHelper::print");
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            String line;
            while ((line = br.readLine()) != null) {
                LogHelper.d(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
