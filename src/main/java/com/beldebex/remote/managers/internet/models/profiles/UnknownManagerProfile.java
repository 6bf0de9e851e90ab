package com.beldebex.remote.managers.internet.models.profiles;

/**
 * An interface of a type the app does not edit.
 */
public class UnknownManagerProfile extends InternetManagerProfile {

    public UnknownManagerProfile() {
        super();
        this.interfaceType = InterfaceType.UNKNOWN;
    }

}
