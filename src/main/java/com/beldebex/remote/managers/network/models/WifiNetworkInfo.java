/*
 * Holds the settings of one Wi-Fi access point, plus enums that turn its values into and out of
 * strings, ordinals and intervals. Two shared instances, one per WifiType, are created statically
 * and handed out by getWifiNetwork. Every caller asking for the same band therefore reads and
 * writes the same object until clear() swaps both for new ones. Channel widths move between wire
 * strings (toString and fromString), display labels and the level from toInt. Selectable widths
 * are worked out for the whole network by getAllWidthsByWifiType, or per channel by
 * WifiChannel.getAvailableWidths.
 */
package com.beldebex.remote.managers.network.models;

import com.beldebex.remote.R;
import com.beldebex.remote.RemoteApplication;

import java.util.ArrayList;
import java.util.List;

public class WifiNetworkInfo {

    /**
     * Ordinals act as indexes: fromOrdinal(0) is Wifi2Network and fromOrdinal(1) is Wifi5Network,
     * and any other n throws ArrayIndexOutOfBoundsException.
     */
    public enum WifiType {
        Wifi2Network,
        Wifi5Network;

        /**
         * Cached once because values() returns a new array on every call.
         */
        private static final WifiType[] allValues = values();

        public static WifiType fromOrdinal(int n) {
            return allValues[n];
        }
    }

    /**
     * getInterval and getByInterval work on the stored interval, while getPosition and
     * getByOrdinal work on declaration order, so reordering constants changes positions but not
     * intervals.
     */
    public enum WifiRescan {

        WHEN_ENABLED(0),
        DYNAMIC(1),
        EACH_6_HOURS(6),
        EACH_12_HOURS(12),
        EACH_24_HOURS(24);

        private final int interval;

        WifiRescan(int interval) {
            this.interval = interval;
        }

        public int getPosition() {
            return this.ordinal();
        }

        public int getInterval() {
            return interval;
        }

        /**
         * Reverse of getInterval. 0 and any value without a constant fall to WHEN_ENABLED, so
         * getByInterval(12) is EACH_12_HOURS and getByInterval(3) is WHEN_ENABLED.
         */
        public static WifiRescan getByInterval(int interval) {
            switch (interval) {
                case 1:
                    return DYNAMIC;
                case 6:
                    return EACH_6_HOURS;
                case 12:
                    return EACH_12_HOURS;
                case 24:
                    return EACH_24_HOURS;
                default:
                    return WHEN_ENABLED;
            }
        }
        /**
         * Reverse of getPosition, written out by hand instead of indexing values(), so a new
         * constant needs its own case here. Negative or out-of-range ordinals give WHEN_ENABLED
         * instead of throwing.
         */
        public static WifiRescan getByOrdinal(int ordinal) {
            switch (ordinal) {
                case 1:
                    return DYNAMIC;
                case 2:
                    return EACH_6_HOURS;
                case 3:
                    return EACH_12_HOURS;
                case 4:
                    return EACH_24_HOURS;
                default:
                    return WHEN_ENABLED;
            }
        }
    }

    public enum WifiNetworkSecurity {
        OPEN,
        WPA,
        WPA2,
        WPA_WPA2;

        private static final WifiNetworkSecurity[] allValues = values();

        /**
         * Throws ArrayIndexOutOfBoundsException for n outside 0 to 3.
         */
        public static WifiNetworkSecurity fromOrdinal(int n) {
            return allValues[n];
        }

        /**
         * Matches on a case-insensitive prefix, so "WPA2-PSK" gives WPA2. The wpa2 test has to
         * come before the wpa test, because "wpa2..." also starts with "wpa". WPA_WPA2 is never
         * returned, every unmatched string becomes OPEN, and a null argument throws
         * NullPointerException.
         */
        public static WifiNetworkSecurity fromString(String security) {
            if (security.toLowerCase().startsWith("wpa2")) {
                return WPA2;
            } else if (security.toLowerCase().startsWith("wpa")) {
                return WPA;
            } else if (security.toLowerCase().startsWith("disabled")) {
                return OPEN;
            } else if (security.toLowerCase().startsWith("open")) {
                return OPEN;
            } else {
                return OPEN;
            }
        }

        /**
         * Returns a localized label from the application's string resources, so it needs
         * RemoteApplication.getContext() to return a context; name() gives the stable identifier.
         */
        @Override
        public String toString() {
            switch (this) {
                case OPEN:
                    return RemoteApplication.getContext().getString(R.string.security_open);
                case WPA:
                    return RemoteApplication.getContext().getString(R.string.security_wpa);
                case WPA2:
                    return RemoteApplication.getContext().getString(R.string.security_wpa2);
                case WPA_WPA2:
                    return RemoteApplication.getContext().getString(R.string.security_wpa_wpa2);
                default:
                    return RemoteApplication.getContext().getString(R.string.security_open);
            }
        }
    }

    public enum WifiNetworkChannelWidth {
		WIDTH20,
		WIDTH_40_ABOVE,
		WIDTH_40_BELOW,
        WIDTH_40_80_ABOVE,
        WIDTH_40_80_BELOW,
        WIDTH_80_PLUS_80,
        WIDTH_160;

		private static final WifiNetworkChannelWidth[] allValues = values();

		public static WifiNetworkChannelWidth fromOrdinal(int n) {
			return allValues[n];
		}

		/**
		 * These are the strings that fromString parses back; each constant has a distinct string,
		 * so the two methods round-trip.
		 */
		@Override
		public String toString ()
		{
			switch (this)
			{
				case WIDTH20: return "20";
				case WIDTH_40_ABOVE: return "40-above";
				case WIDTH_40_BELOW: return "40-below";
                case WIDTH_40_80_ABOVE: return "40-above/80";
                case WIDTH_40_80_BELOW: return "40-below/80";
                case WIDTH_80_PLUS_80: return "80-plus-80";
                case WIDTH_160: return "160";
            }
			return "";
		}

        /**
         * Labels for the user, not for parsing: the above and below variants share a label, and
         * WIDTH_80_PLUS_80 and WIDTH_160 both read "160 MHz".
         */
        public String toStringForDisplay () {
            switch (this) {
                case WIDTH20: return "20 MHz";
                case WIDTH_40_ABOVE: return "20/40 MHz";
                case WIDTH_40_BELOW: return "20/40 MHz";
                case WIDTH_40_80_ABOVE: return "20/40/80 MHz";
                case WIDTH_40_80_BELOW: return "20/40/80 MHz";
                case WIDTH_80_PLUS_80: return "160 MHz";
                case WIDTH_160: return "160 MHz";

            }
            return "";
        }

        /**
         * Exact match after lowercasing, with no trimming. An unknown string returns null rather
         * than a default, so callers must handle null, and a null argument throws
         * NullPointerException.
         */
        public static WifiNetworkChannelWidth fromString(String string) {
			if (string.toLowerCase().equals("20")) {
                return WIDTH20;
			} else if (string.toLowerCase().equals("40-above")) {
                return WIDTH_40_ABOVE;
			} else if (string.toLowerCase().equals("40-below")) {
                return WIDTH_40_BELOW;
            } else if (string.toLowerCase().equals("40-above/80")) {
                return WIDTH_40_80_ABOVE;
            } else if (string.toLowerCase().equals("40-below/80")) {
                return WIDTH_40_80_BELOW;
            } else if (string.toLowerCase().equals("80-plus-80")) {
                return WIDTH_80_PLUS_80;
            } else if (string.toLowerCase().equals("160")) {
                return WIDTH_160;
            }
			return null;
		}

        /**
         * Collapses the widths into levels 0 to 3: the above and below variants share a level, and
         * 80+80 and 160 share level 3. The trailing -1 is reached only by a constant that has no
         * case.
         */
        public int toInt(){
			switch (this){
				case WIDTH20: return 0;
			    case WIDTH_40_ABOVE:
                case WIDTH_40_BELOW: return 1;
                case WIDTH_40_80_ABOVE:
                case WIDTH_40_80_BELOW: return 2;
                case WIDTH_80_PLUS_80:
                case WIDTH_160: return 3;
            }
			return -1;
		}
    }

    public String ssid;
    /**
     * This and the other Boolean and Integer fields may be null, and unboxing a null one throws
     * NullPointerException.
     */
    public Boolean isSsidHidden;
    public String password;
    public Boolean isEnabled;
	public Boolean isWmmEnabled;
    public WifiNetworkChannelWidth width;
    public Integer power;
    public WifiNetworkSecurity security = WifiNetworkSecurity.OPEN;
	public WifiChannel[] channels;
	public Integer selectedChannelNumber = null;
    public Integer currentChannel = null;
    public boolean isAutoSupportVht80 = false;
    public boolean isSupport80Plus80 = false;
    public boolean isSupport160 = false;
    public String mode;
    public Boolean isWpsEnabled = null;

    public WifiRescan wifiRescan = WifiRescan.WHEN_ENABLED;

    public final String interfaceName;
    public final String accessPointName;

    /**
     * The interface and access point names set here are repeated in clear(), and the two places
     * must stay in step.
     */
    private static WifiNetworkInfo wifi2Network = new WifiNetworkInfo("WifiMaster0", "AccessPoint");
    private static WifiNetworkInfo wifi5Network = new WifiNetworkInfo("WifiMaster1", "AccessPoint_5G");

    public WifiNetworkInfo(String interfaceName, String accessPointName) {
        this.interfaceName = interfaceName;
        this.accessPointName = accessPointName;
    }

    /**
     * Any type other than Wifi2Network, including null, yields the wifi5Network instance.
     */
    public static WifiNetworkInfo getWifiNetwork(WifiType type) {
        return type == WifiType.Wifi2Network ? wifi2Network : wifi5Network;
    }

    /**
     * Replaces both instances instead of resetting their fields, so objects fetched earlier keep
     * their old values and are no longer the ones getWifiNetwork returns.
     */
    public static void clear() {
        wifi2Network = new WifiNetworkInfo("WifiMaster0", "AccessPoint");
        wifi5Network = new WifiNetworkInfo("WifiMaster1", "AccessPoint_5G");
    }

    /**
     * WIDTH20 and WIDTH_40_ABOVE are always listed. For Wifi5Network only, WIDTH_40_80_ABOVE is
     * added when isAutoSupportVht80 is set, then WIDTH_160 if isSupport160, else WIDTH_80_PLUS_80
     * if isSupport80Plus80. A Wifi5Network with all three flags set gives [WIDTH20,
     * WIDTH_40_ABOVE, WIDTH_40_80_ABOVE, WIDTH_160]; no below variant is ever listed.
     */
    public List<WifiNetworkInfo.WifiNetworkChannelWidth> getAllWidthsByWifiType(WifiType wifiType) {
        List<WifiNetworkInfo.WifiNetworkChannelWidth> allWidths = new ArrayList<>();
        allWidths.add(WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH20);
        allWidths.add(WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_ABOVE);
        if (isAutoSupportVht80 && wifiType == WifiType.Wifi5Network) {
            allWidths.add(WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_80_ABOVE);
        }
        if (wifiType == WifiType.Wifi5Network) {
            if (isSupport160) allWidths.add(WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_160);
            else if (isSupport80Plus80) allWidths.add(WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_80_PLUS_80);
        }
        return allWidths;
    }

	public static class WifiChannel {
		public final int number;
		public final boolean is40Above;
		public final boolean is40Below;
		public final boolean isSupportVht80;
		public final boolean is80Plus80;
		public final boolean is160;

		public WifiChannel(int number, boolean is40Above, boolean is40Below, boolean isSupportVht80, boolean is80Plus80, boolean is160) {
			this.number = number;
			this.is40Above = is40Above;
			this.is40Below = is40Below;
            this.isSupportVht80 = isSupportVht80;
            this.is80Plus80 = is80Plus80;
            this.is160 = is160;
		}

		public String toString() {
			return "WifiChannel{" +
					"number=" + number +
					", is40Above=" + is40Above +
					", is40Below=" + is40Below +
                    ", isSupportVht80=" + isSupportVht80 +
                    ", is80Plus80=" + is80Plus80 +
                    ", is160=" + is160 +
					'}';
		}

		/**
		 * Returns WIDTH20, then one 40 side, then for Wifi5Network one 40/80 side if this channel
		 * supports VHT80, then 160 or 80+80. In each group, a choice both channels allow is kept
		 * from previousChannel before this channel's own flags are tried, above before below and
		 * 160 before 80+80. If previousChannel allows only below and this channel allows both
		 * sides, the 40 entry is WIDTH_40_BELOW; with previousChannel null it is WIDTH_40_ABOVE.
		 */
		public List<WifiNetworkChannelWidth> getAvailableWidths(WifiChannel previousChannel, WifiType wifiType) {
			List<WifiNetworkChannelWidth> availbleWidths = new ArrayList<>();
			availbleWidths.add(WifiNetworkChannelWidth.WIDTH20);
			if (previousChannel != null && previousChannel.is40Above && this.is40Above) {
				availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_ABOVE);
			} else if (previousChannel != null && previousChannel.is40Below && this.is40Below) {
				availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_BELOW);
			} else if (this.is40Above) {
				availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_ABOVE);
			} else if (this.is40Below) {
				availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_BELOW);
			}
            if (wifiType == WifiType.Wifi5Network && this.isSupportVht80) {
                if (previousChannel != null && previousChannel.is40Above && this.is40Above) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_80_ABOVE);
                } else if (previousChannel != null && previousChannel.is40Below && this.is40Below) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_80_BELOW);
                } else if (this.is40Above) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_80_ABOVE);
                } else if (this.is40Below) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_40_80_BELOW);
                }
            }
            if (wifiType == WifiType.Wifi5Network) {
                if (previousChannel != null && previousChannel.is160 && this.is160) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_160);
                } else if (previousChannel != null && previousChannel.is80Plus80 && this.is80Plus80) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_80_PLUS_80);
                } else if (this.is160) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_160);
                } else if (this.is80Plus80) {
                    availbleWidths.add(WifiNetworkChannelWidth.WIDTH_80_PLUS_80);
                }
            }
			return availbleWidths;
		}


	}
}
