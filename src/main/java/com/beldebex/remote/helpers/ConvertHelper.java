/*
 * Formats byte and bit counts with 1024-based prefixes, and formats uptime seconds as days, hours,
 * minutes and seconds, using localized string and plural resources.
 */
package com.beldebex.remote.helpers;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

public class ConvertHelper {
    private static final int UNIT = 1024;

    public static String getHumanReadableByteString(Long byteCount) {
        return getHumanReadableBitOrByteString(byteCount, true);
    }

    public static String getHumanReadableBitString(Long bitCount) {
        return getHumanReadableBitOrByteString(bitCount, false);
    }

    private static String getHumanReadableBitOrByteString(Long count, Boolean isByte) {
        // Counts below 1024 are printed as whole units with no prefix.
        if (count < UNIT) {
            return String.format(RemoteApplication.getContext().getString(isByte ? R.string.convert_byte_string : R.string.convert_bit_string), count);
        }
        // exp is the largest power of 1024 not above count, and the prefix is the character at
        // exp-1 in convert_templates; for example, 1536 gives exp 1, the first prefix character
        // and the value 1.5.
        int exp = (int) (Math.log(count) / Math.log(UNIT));
        String pre = "" + RemoteApplication.getContext().getString(R.string.convert_templates).charAt(exp-1);

        return String.format(RemoteApplication.getContext().getString(isByte ? R.string.convert_byte_template : R.string.convert_bit_template),
                count / Math.pow(UNIT, exp),
                pre);
    }

    /**
     * Peels off seconds, minutes, hours and days in turn, prepending each part and stopping once
     * the remaining larger unit is zero; for example, 90061 gives 1 day, 1 hour, 1 minute and 1
     * second, while 59 gives seconds only.
     */
    public static String getHumanReadableUptimeString(Long uptime) {
        StringBuilder uptimeBuilder = new StringBuilder();

        long seconds = uptime % 60;
        uptime = uptime / 60;

        uptimeBuilder.insert(0, String.format(RemoteApplication.getContext().getResources().getString(R.string.convert_seconds_string), seconds));

        if (uptime == 0) {
            return uptimeBuilder.toString();
        }

        long minutes = uptime % 60;
        uptime = uptime / 60;

        uptimeBuilder.insert(0, String.format(RemoteApplication.getContext().getResources().getString(R.string.convert_minutes_string) + " ", minutes));

        if (uptime == 0) {
            return uptimeBuilder.toString();
        }

        long hours = (int) (uptime % 24);

        uptime = uptime / 24;

        uptimeBuilder.insert(0, RemoteApplication.getContext().getResources().getQuantityString(R.plurals.convert_hours_string, (int) hours, hours) + " ");

        if (uptime == 0) {
            return uptimeBuilder.toString();
        }
        // Whatever remains after hours is shown as days, with no larger unit.
        long days = uptime;

        uptimeBuilder.insert(0, RemoteApplication.getContext().getResources().getQuantityString(R.plurals.convert_days_string, (int) days, days) + " ");

        return uptimeBuilder.toString();
    }
}
