/*
 * Classifies a modem interface name into a ModemType by matching the start of the name, ignoring
 * case, against known type names.
 */
package com.beldebex.remote.helpers;

import com.beldebex.api.helpers.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

public class UsbModemHelper {
    public enum ModemType {
        USBModem, YotaOne, Yota, USBLte, CdcEthernet, Unknown;

        /**
         * Unknown has no entry here; it is only the fallback when no prefix matches or the name is
         * null.
         */
        private final static HashMap<String, ModemType> stringToModemTypeMap = new HashMap<>();

        static {
            stringToModemTypeMap.put("USBModem", USBModem);
            stringToModemTypeMap.put("YotaOne", YotaOne);
            stringToModemTypeMap.put("Yota", Yota);
            stringToModemTypeMap.put("USBLte", USBLte);
            stringToModemTypeMap.put("CdcEthernet", CdcEthernet);
        }

        public static ModemType parseFromString(String interfaceName) {
            if (interfaceName == null) {
                LogHelper.w("Null interface name.");
                return Unknown;
            }

            LogHelper.v("Interface name = " + interfaceName);

            // Each key is tried as a prefix, so "usbmodem0" gives USBModem; a name such as
            // "YotaOne0" starts with both "Yota" and "YotaOne", and the first key met in HashMap
            // iteration order wins.
            for (Map.Entry<String, ModemType> entry : stringToModemTypeMap.entrySet()) {
                if (interfaceName.length() >= entry.getKey().length()) {
                    LogHelper.v("Compare ignore case " + interfaceName.substring(0, entry.getKey().length()) +
                            " and " + entry.getKey() + ", result: " +
                            interfaceName.substring(0, entry.getKey().length()).toLowerCase().equals(entry.getKey().toLowerCase()));
                    if (interfaceName.substring(0, entry.getKey().length()).toLowerCase()
                            .equals(entry.getKey().toLowerCase())) {
                        return entry.getValue();
                    }
                } else {
                    // A name shorter than the key skips that key instead of throwing from
                    // substring.
                    LogHelper.v("Length '" + interfaceName + "' less then " + entry.getKey());
                }
            }

            return Unknown;
        }
    }
}
