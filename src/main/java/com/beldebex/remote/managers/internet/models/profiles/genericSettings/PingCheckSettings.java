/*
 * Declares how a profile stores and returns its PingCheck configuration.
 */
package com.beldebex.remote.managers.internet.models.profiles.genericSettings;

import com.beldebex.remote.managers.internet.models.profiles.pingCheck.PingCheck;

public interface PingCheckSettings {

    void setPingCheck(PingCheck pingCheck);
    PingCheck getPingCheck();

}
