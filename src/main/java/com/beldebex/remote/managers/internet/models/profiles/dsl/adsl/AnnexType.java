package com.beldebex.remote.managers.internet.models.profiles.dsl.adsl;

/**
 * ADSL annex of an interface. OneInterface only stores it, and nothing names a value yet.
 */
public enum AnnexType {
}
