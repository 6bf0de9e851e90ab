/*
 * Contract for per-interface-type handlers that save, delete or refresh a profile on the device.
 */
package com.beldebex.remote.managers.internet.models.Strategy;

import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public interface InterfaceStrategy {
    void save(InternetManagerProfile profile);
    void delete(InternetManagerProfile profile);
    void refresh(InternetManagerProfile profile);
}
