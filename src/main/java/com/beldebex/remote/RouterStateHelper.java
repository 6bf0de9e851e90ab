package com.beldebex.remote;

import com.beldebex.remote.helpers.UsbModemHelper;
import com.beldebex.remote.managers.system.models.FirmwareComponent;

import java.util.ArrayList;

/**
 * What the app last learned of the current router's state, kept for the screens that follow.
 * Every field is null until the matching request has answered.
 */
public class RouterStateHelper {
    public static Boolean isWanCableConnected;
    public static Boolean isModemConnected;
    public static UsbModemHelper.ModemType typeOfConnectedModem;
    public static String modemInterfaceName;

    /**
     * The described firmware components, sorted, from the last component list.
     */
    public static ArrayList<FirmwareComponent> components;
    public static String license;
    public static String sandbox;
    public static String localSandbox;
}
