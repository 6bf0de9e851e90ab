/*
 * Declares read and write access to how a profile obtains its IP address, expressed as an
 * IpSettingsType.
 */
package com.beldebex.remote.managers.internet.models.profiles.genericSettings;

import com.beldebex.remote.managers.internet.models.profiles.ipSettings.IpSettingsType;

public interface IpSettings {

    void setIpSettingsType(IpSettingsType ipSettingsType);
    IpSettingsType getIpSettingsType();

}
