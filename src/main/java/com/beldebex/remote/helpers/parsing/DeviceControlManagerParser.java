/*
 * Holds Wi-Fi master access point settings as a data object with public nullable fields, and
 * converts the auto-rescan setting between an enum and the integers -1, 1, 6, 12 and 24.
 */
package com.beldebex.remote.helpers.parsing;

public class DeviceControlManagerParser {

    public static class WifiMasterInfo {

        public String mode;
        public String country;
        public Integer channel;
        public String channelWidth;
        public AutoRescan rescan;
        public Integer power;
        public Boolean txBurst;

        public WifiMasterInfo() {
            rescan = AutoRescan.AtStart;
        }


        public enum AutoRescan {
            AtStart,
            Dynamic,
            SixHour,
            TwelveHour,
            Day;

            /**
             * The switch unboxes i, so it must not be null. Any value other than 1, 6, 12 or 24
             * falls through the default into the -1 case, so 3 yields AtStart.
             */
            public static AutoRescan fromInt(Integer i) {
                switch (i) {
                    case 1:
                        return Dynamic;
                    case 6:
                        return SixHour;
                    case 12:
                        return TwelveHour;
                    case 24:
                        return Day;
                    default:
                    case -1:
                        return AtStart;
                }
            }

            /**
             * Reverses fromInt for every constant: SixHour gives 6, and fromInt(6) gives SixHour
             * again. The final return is there only because Java needs a return after the switch.
             */
            public int toInt() {
                switch (this) {
                    case AtStart:
                        return -1;
                    case Dynamic:
                        return 1;
                    case SixHour:
                        return 6;
                    case TwelveHour:
                        return 12;
                    case Day:
                        return 24;
                }
                return 1;
            }
        }
    }



}
