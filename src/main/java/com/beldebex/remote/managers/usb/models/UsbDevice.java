/*
 * Keeps one process-wide registry of USB devices of three kinds: storage, modem and printer. The
 * registry is a static map shared with the subclasses, which read it to list devices of their own
 * kind. getByName returns the registered entry for a name and type, or builds a fresh subclass
 * instance for that type without registering it. A caller must then pass that instance to
 * addDevice before other lookups can see it. clearDevices drops one kind and clearUsbDevices drops
 * all of them.
 */
package com.beldebex.remote.managers.usb.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UsbDevice {

    public enum DeviceType {
        STORAGE,
        MODEM,
        PRINTER
    }

    /**
     * Keyed by "name_TYPE", e.g. "sda1" with STORAGE gives "sda1_STORAGE". The same name under two
     * types makes two entries; the same name and type replaces the earlier one.
     */
    protected static final Map<String, UsbDevice> devices = new HashMap<>();

    public String name;
    public final DeviceType type;

    public UsbDevice(DeviceType type) {
        this.type = type;
    }

    public static void addDevice(UsbDevice device) {
        // The key is built from the name at the time of this call, so renaming a device afterwards
        // leaves it under its old key.
        devices.put(String.format("%s_%s", device.name, device.type), device);
    }

    public static void clearUsbDevices() {
        devices.clear();
    }

    public synchronized static void clearDevices(DeviceType deviceType) {
        // Removing through the iterator is what allows deleting during the loop without a
        // ConcurrentModificationException.
        Iterator<UsbDevice> iterator = devices.values().iterator();
        while (iterator.hasNext()) {
            UsbDevice device = iterator.next();
            if (device.type == deviceType) iterator.remove();
        }
    }

    public static List<UsbDevice> getAllDevices() {
        // Returns a new list, so adding to or removing from it leaves the registry unchanged.
        return new ArrayList<>(devices.values());
    }

    public static UsbDevice getByName(String name, DeviceType type) {
        UsbDevice usbDevice = devices.get(String.format("%s_%s", name, type));
        if (usbDevice == null) {
            switch (type) {
                case MODEM:
                    usbDevice = new UsbModemDevice(type);
                    break;
                case PRINTER:
                    usbDevice = new UsbPrinterDevice(type);
                    break;
                case STORAGE:
                    usbDevice = new UsbStorageDevice(type);
                    break;
                default:
                    break;
            }
            usbDevice.name = name;
        }
        return usbDevice;
    }

    protected static void deleteDevice(String name, DeviceType type) {
        devices.remove(String.format("%s_%s", name, type));
    }

    @Override
    public String toString() {
        return "Name: " + name + " type:" + type.toString();
    }
}
