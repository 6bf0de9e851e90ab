/*
 * Holds dynamic DNS settings: provider type, credentials, domain, URL, a guess-IP flag and the
 * per-profile interface list. The nested Type enum converts between constants and string resource
 * arrays by position. Those arrays must therefore list at least four entries in the order Dyn,
 * NoIp, DnsMaster, Custom.
 */
package com.beldebex.remote.managers.network.models;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

import java.util.ArrayList;

/**
 * Настройки DyDns для роутера
 */

public class DyDnsInfo {

    public Type type;
    public String username;
    public String password;
    public String domainName;
    public String url;
    public Boolean isGuessIp;
    public ArrayList<DyDnsOneProfileInfo> interfaces;

    public enum Type {
        Dyn, NoIp, DnsMaster, Custom;

        private static Type[] allValues = values();

        /**
         * No bounds check is made: n outside 0..3 throws ArrayIndexOutOfBoundsException.
         */
        public static Type fromOrdinal(int n) {
            return allValues[n];
        }

        public String getString() {
            return RemoteApplication
                    .getContext()
                    .getResources()
                    .getStringArray(R.array.dy_dns_types)[this.ordinal()];
        }

        public String getStringForDisplay() {
            return RemoteApplication
                    .getContext()
                    .getResources()
                    .getStringArray(R.array.activity_dy_dns_list)[this.ordinal()];
        }

        /**
         * Searches the same array that getString uses. Unmatched or null text falls back to NoIp
         * rather than Custom.
         */
        public static Type fromString(String text) {
            String[] types = RemoteApplication
                    .getContext()
                    .getResources()
                    .getStringArray(R.array.dy_dns_types);
            for (int i = 0; i < types.length; i++) if (types[i].equals(text)) return fromOrdinal(i);
            return NoIp;
        }
    }
}
