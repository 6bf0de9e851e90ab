/*
 * Parses a Wi-Fi QR payload in the format shown in the comment below into an SSID, an
 * authentication type and a password, which the getters return. The fields can only be set by
 * parse.
 */
package com.beldebex.remote.helpers;

import com.beldebex.api.helpers.logging.LogHelper;

/*
WIFI:S:MyNetwork;T:WPA;P:MyPassword;;
WIFI:S:MyNetwork;T:WEP;P:MyPassword;;
 */

public class QrCodeHelper {

    private String SSID;
    private String authenticationType;
    private String password;

    /**
     * Returns null if the text lacks the WIFI: prefix. WIFI:S:Home;T:WPA;P:a:b;; splits into
     * S:Home, T:WPA and P:a:b, because split drops trailing empty parts. Each part is split at its
     * first colon only, so the password stays a:b. Only a key's first letter is matched, and
     * fields absent from the code stay null.
     */
    public static QrCodeHelper parse(String qrCode) {
        if (!qrCode.startsWith("WIFI:")) {
            LogHelper.e("It's not wifi qr code");
            return null;
        }
        qrCode = qrCode.substring(5);

        QrCodeHelper result = new QrCodeHelper();

        for (String element: qrCode.split(";")) {
            final String[] params = element.split(":", 2);
            final String key = params[0];
            final String value = (params.length > 1) ? params[1] : "";
            switch (key.charAt(0)) {
                case 'S' : {
                    result.SSID = value;
                    break;
                }
                case 'T' : {
                    result.authenticationType = value;
                    break;
                }
                case 'P' : {
                    result.password = value;
                    break;
                }
                default: {
                    LogHelper.w("Unknown text in qr code: " + key + ":" + value);
                }
            }
        }

        return result;
    }

    public String getSSID() {
        return SSID;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getPassword() {
        return password;
    }

}
