package com.beldebex.remote.managers.usb.models;

import com.beldebex.remote.helpers.UsbModemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Modem entries of the shared USB device registry, holding model, operator, manufacturer, online
 * state and modem type. getModems filters the registry by MODEM and casts each entry; the cast
 * holds for entries built by getByName, which creates a UsbModemDevice for MODEM.
 */
public class UsbModemDevice extends UsbDevice {

    public String model;
    public String operator;
    public String manufacturer;
    public Boolean isOnline;
    public UsbModemHelper.ModemType modemType;

    public UsbModemDevice(DeviceType type) {
        super(type);
    }

    public static List<UsbModemDevice> getModems() {
        ArrayList<UsbModemDevice> result = new ArrayList<>();
        for (UsbDevice device : devices.values()) {
            if (device.type == DeviceType.MODEM) result.add((UsbModemDevice) device);
        }
        return result;
    }

    /**
     * Only the MODEM key for this name is checked, so a storage or printer with the same name
     * returns false.
     */
    public static boolean containsDevice(String deviceName) {
        return devices.containsKey(String.format("%s_%s", deviceName, DeviceType.MODEM));
    }

    @Override
    public String toString() {
        return super.toString() + " operator: " + operator + " model:" + model + " isOnline: " + isOnline;
    }
}
