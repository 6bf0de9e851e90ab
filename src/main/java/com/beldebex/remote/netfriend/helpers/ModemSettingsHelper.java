/*
 * Starts the modem setup screens. startFirstModemActivity reads the modem type in
 * RouterStateHelper and sends four Ethernet-style types to startCheckEthernetActivity. All other
 * types go to startNextModemActivity, which follows the static currentSetupType.
 * startCheckEthernetActivity builds a ready-made internet profile from the modem type and
 * interface name in RouterStateHelper. It passes that profile to the final connection-check
 * screen. RouterStateHelper must hold both values, and currentSetupType must be set, before these
 * methods run.
 */
package com.beldebex.remote.netfriend.helpers;

import android.app.Activity;
import android.content.Intent;

import com.beldebex.api.helpers.logging.LogHelper;
import com.beldebex.remote.RouterStateHelper;
import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.internet.models.profiles.ModemManagerProfile;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.FinalCheckInternetConnectionActivity;
import com.beldebex.remote.ui.internet.netfriend.firmwareupdate.SelectModemProviderActivity;

public class ModemSettingsHelper {

    /**
     * startNextModemActivity recognizes only "provider". Any other value, null included, logs a
     * warning and opens no screen.
     */
    public static String currentSetupType;

    public static void startNextModemActivity(Activity from) {
        LogHelper.d(String.format("startNextModemActivity"));
        Intent intent = null;
        if ("provider".equals(currentSetupType)) {
            // The provider screen gets "provider" = "modem" and "connectionType" = 1 as extras.
            intent = new Intent(from, SelectModemProviderActivity.class)
                    .putExtra("provider", "modem")
                    .putExtra("connectionType", 1);
        }
        if (intent != null) {
            LogHelper.d(String.format("Start %s from %s", intent.getComponent().getClassName(), from.getClass().getSimpleName()));
            from.startActivity(intent);
        } else {
            LogHelper.w("Unknown extra type of setup.");
        }
    }

    /**
     * The first screen for the modem in RouterStateHelper.typeOfConnectedModem.
     */
    public static void startFirstModemActivity(Activity from) {
        // если это Йота или иной CdcEthernet - идём на проверку Ethernet-подключения
        if(RouterStateHelper.typeOfConnectedModem == UsbModemHelper.ModemType.YotaOne
                || RouterStateHelper.typeOfConnectedModem == UsbModemHelper.ModemType.Yota
                || RouterStateHelper.typeOfConnectedModem == UsbModemHelper.ModemType.USBLte
                || RouterStateHelper.typeOfConnectedModem == UsbModemHelper.ModemType.CdcEthernet) {
            // стартуем первую активити для CdcEthernet или USBLTE
            startCheckEthernetActivity(from);
        } else {
            // стартуем первую активити в соответствии с планом
            // это зависит от установленного типа USB-модема
            startNextModemActivity(from);
        }
    }

    /**
     * Skips the provider and credential screens by building the profile directly. It returns
     * without opening a screen when RouterStateHelper.modemInterfaceName is null.
     */
    public static void startCheckEthernetActivity(Activity from) {

        ModemManagerProfile model = new ModemManagerProfile();

        // The profile's type string is the enum constant name of the modem type.
        model.modemType = RouterStateHelper.typeOfConnectedModem;
        model.type = model.modemType.toString();

        String modemInterfaceName = RouterStateHelper.modemInterfaceName;
        if (modemInterfaceName == null) {
            LogHelper.e("Interface name null o_O wtf.");
            return;
        }

        // The router interface name becomes the profile name, so the profile is tied to that
        // interface.
        model.name = modemInterfaceName;
        model.description = "Internet (EasyConfig)";
        model.isActive = true;
        model.isUsedForInternet = true;
        // The dial-up fields get empty strings instead of provider data, since no provider was
        // chosen on this path.
        model.apn = "";
        model.login = "";
        model.password = "";
        model.phone = "";
        LogHelper.d(model.toString());
        Intent intent = new Intent(from, FinalCheckInternetConnectionActivity.class);
        // The whole profile travels as the "profile" extra, which needs ModemManagerProfile to be
        // Serializable or Parcelable for putExtra to accept it.
        intent.putExtra("profile", model);
        from.startActivity(intent);
    }

}
