package com.beldebex.remote.managers.usb.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Printer entries of the shared USB device registry, holding status and model. getPrinters filters
 * the registry by PRINTER and casts each entry. containsDevice checks the "name_PRINTER" key only.
 */
public class UsbPrinterDevice extends UsbDevice {

    public String status;
    public String model;

    public UsbPrinterDevice(DeviceType type) {
        super(type);
    }

    public static List<UsbPrinterDevice> getPrinters() {
        ArrayList<UsbPrinterDevice> result = new ArrayList<>();
        for (UsbDevice device : devices.values()) {
            if (device.type == DeviceType.PRINTER) result.add((UsbPrinterDevice) device);
        }
        return result;
    }

    public static boolean containsDevice(String deviceName) {
        return devices.containsKey(String.format("%s_%s", deviceName, DeviceType.PRINTER));
    }

    @Override
    public String toString() {
        return super.toString() + " model: " + model + " status: " + status;
    }
}
