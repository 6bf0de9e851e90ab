/*
 * Returned by fromString for unmatched names; it overrides nothing, so it behaves the same as
 * RouterMode.
 */
package com.beldebex.api.devices.modes;

public class UnknownMode extends DeviceMode {
}
