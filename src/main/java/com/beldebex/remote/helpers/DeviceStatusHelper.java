/*
 * Reduces reported connection statuses to one by key presence only: "local_connected" wins over
 * "remote_online", which wins over "remote_offline"; an empty map or none of these gives
 * "local_unavailable".
 */
package com.beldebex.remote.helpers;

import java.util.HashMap;

public class DeviceStatusHelper {
    public static String getResultStatus(HashMap<String, String> statuses) {
        if (statuses.containsKey("local_connected")) {
            return "local_connected";
        }
        else if (statuses.containsKey("remote_online")) {
            return "remote_online";
        }
        else if (statuses.containsKey("remote_offline")) {
            return "remote_offline";
        }
        else {
            return "local_unavailable";
        }
    }
}
