/*
 * Recognises routers by the first three octets of a MAC address and prepares Wi-Fi scan results
 * for display. The prefix check normalises the address through getCleanedMac, which clears the
 * locally administered bit of the first octet, then does a case-insensitive prefix match against a
 * fixed list. formatWiFiList drops networks without a name and orders the rest by signal strength.
 */
package com.beldebex.api.helpers;

import android.net.wifi.ScanResult;

import com.beldebex.api.helpers.logging.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class KeeneticWiFiHelper {

    /**
     * Upper-case prefixes of the form XX:XX:XX; matching lower-cases both sides because
     * getCleanedMac emits a lower-case first octet.
     */
    private static String[] keeneticMacAddressPrefixes = new String[]{
            "50:FF:20",
            "00:13:49",
            "00:19:CB",
            "00:23:F8",
            "00:40:01",
            "00:A0:C5",
            "10:7B:EF",
            "28:28:5D",
            "AA:28:5D",
            "40:4A:03",
            "4C:9E:FF",
            "50:67:F0",
            "5C:F4:AB",
            "90:EF:68",
            "B0:B2:DC",
            "C8:6C:87",
            "CC:5D:4E",
            "EC:43:F6",
            "FC:F5:28",
            "60:31:97", "58:8B:F3", "B8:EC:A3",
            "1C:74:0D", "A0:E4:CB", "E8:37:7A",
            "04:BF:6D", "5C:6A:80", "5C:E2:8C", "E4:18:6B", "54:83:3A",
            "8C:59:73", "BC:99:11", "BC:CF:4F", "C8:54:4B", "D8:91:2A",
             "A8:28:5D", "0C:5D:4E"
    };

    static boolean isKeeneticMacAddress(String MACAddress) {
        String cleanedMac = getCleanedMac(MACAddress);
        LogHelper.d("isKeeneticMacAddress, macAddress:"+MACAddress+", cleanedMac:"+cleanedMac);
        for (String keenMac : keeneticMacAddressPrefixes) {
            if (cleanedMac.toLowerCase().startsWith(keenMac.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Input that is null, empty, has no colon or does not split into exactly six parts yields a
     * fixed address that starts with none of the listed prefixes. Otherwise only the first octet
     * is rewritten, e.g. 52:FF:20:... becomes 50:FF:20:..., since 0x52 with bit 0x02 cleared is
     * 0x50 and is printed as lower-case 50.
     */
    static String getCleanedMac(String macAddressWithColon) {
        if (macAddressWithColon == null || macAddressWithColon.isEmpty() || !macAddressWithColon.contains(":"))
            return "DE:AD:BE:EF:DE:AD";
        String[] ba = macAddressWithColon.split(":");
        if (ba.length != 6)
            return "DE:AD:BE:EF:DE:AD";
        byte[] tByte = hexStringToByteArray(ba[0]);
        ba[0] = String.format("%02x", tByte[0] &= ~0x02); // remove the "Local" bit.
        macAddressWithColon = String.format("%s:%s:%s:%s:%s:%s", ba[0], ba[1], ba[2], ba[3], ba[4], ba[5]);
        return macAddressWithColon;
    }

    /**
     * Reads each pair of hex digits as one byte, high digit first.
     */
    private static byte[] hexStringToByteArray(String s) {
        int l = s.length();
        byte[] data = new byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns a new list, empty for null input. Results with a null or empty SSID are dropped, and
     * the rest are sorted by level descending, so the strongest signal comes first.
     */
    public static List<ScanResult> formatWiFiList(List<ScanResult> list){
        final List<ScanResult> result = new ArrayList<>();
        if(list == null) return result;

        for(ScanResult scanResult: list){
            if(scanResult.SSID != null && scanResult.SSID.length() > 0) {
                    result.add(scanResult);
            }
        }
        Collections.sort(result, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                if(lhs.level>rhs.level) return -1;
                else if(lhs.level<rhs.level) return 1;
                else return 0;
            }
        });
        return result;
    }
}
