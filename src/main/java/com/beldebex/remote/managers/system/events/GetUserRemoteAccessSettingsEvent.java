/*
 * Holds two mutable flags telling whether HTTP and Telnet access are public. Both start false and
 * are filled in only through their setters.
 */
package com.beldebex.remote.managers.system.events;

public class GetUserRemoteAccessSettingsEvent {
    private boolean isHttpPublic = false;
    private boolean isTelnetPublic = false;

    public void setHttpPublic(boolean httpPublic) {
        isHttpPublic = httpPublic;
    }

    public void setTelnetPublic(boolean telnetPublic) {
        isTelnetPublic = telnetPublic;
    }

    public boolean isHttpPublic() {
        return isHttpPublic;
    }

    public boolean isTelnetPublic() {
        return isTelnetPublic;
    }
}
