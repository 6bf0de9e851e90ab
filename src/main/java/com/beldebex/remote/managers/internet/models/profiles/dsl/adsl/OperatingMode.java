package com.beldebex.remote.managers.internet.models.profiles.dsl.adsl;

/**
 * ADSL operating mode of an interface. OneInterface only stores it, and nothing names a value yet.
 */
public enum OperatingMode {
}
