/*
 * Storage entries of the shared USB device registry, holding sizes, label, full name, port and
 * per-device sharing flags. getStorages filters the registry by STORAGE, and remove deletes a
 * device from it by its name and type. getName prefers the label over the device name for display.
 * getUsedSpace derives used space from total and free size.
 */
package com.beldebex.remote.managers.usb.models;

import java.util.ArrayList;
import java.util.List;

public class UsbStorageDevice extends UsbDevice {

    public Boolean isSharedByFtp = false;
    public Boolean isSharedByCifs = false;

    public Long freeSize;
    public Long totalSize;

    public String fullName;
    public String label;

    private String port;

    /**
     * These two flags are static, so one value is shared by every storage device, unlike the
     * per-device isSharedByFtp and isSharedByCifs above.
     */
    public static Boolean isFtpEnabled = false;
    public static Boolean isCifsEnabled = false;

    public UsbStorageDevice(DeviceType type) {
        super(type);
    }

    public static List<UsbStorageDevice> getStorages() {
        ArrayList<UsbStorageDevice> result = new ArrayList<>();
        for (UsbDevice device : devices.values()) {
            if (device.type == DeviceType.STORAGE) result.add((UsbStorageDevice) device);
        }
        return result;
    }

    public static boolean containsDevice(String deviceName) {
        return devices.containsKey(String.format("%s_%s", deviceName, DeviceType.STORAGE));
    }

    @Override
    public String toString() {
        return "UsbStorageDevice{" +
                "freeSize=" + freeSize +
                ", totalSize=" + totalSize +
                ", getUsedSpace=" + getUsedSpace() +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", port='" + port + '\'' +
                '}';
    }

    public static void remove(UsbStorageDevice usbStorageDevice) {
        // Uses the device's current name, so it must still match the name the device was added
        // under.
        deleteDevice(usbStorageDevice.name, usbStorageDevice.type);
    }

    public String getName() {
        // A null or empty label falls back to the device name: label "" and name "sda1" gives
        // "sda1".
        return (label == null || label.length() == 0) ? name : label;
    }

    public Long getUsedSpace() {
        // Null when either size is unknown; otherwise total minus free, e.g. 1000 and 400 give
        // 600.
        return totalSize != null && freeSize != null
                ? totalSize - freeSize
                : null;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }
}
