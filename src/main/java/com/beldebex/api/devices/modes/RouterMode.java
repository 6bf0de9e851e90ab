/*
 * Router mode adds no overrides, so every flag keeps the DeviceMode default.
 */
package com.beldebex.api.devices.modes;

public class RouterMode extends DeviceMode {
}
