/*
 * Declares the MTU and TTL-decrement settings, with getMtuString giving the MTU as text.
 */
package com.beldebex.remote.managers.internet.models.profiles.genericSettings;

public interface MtuTtlSettings {

    void setNoDecrementTtl(boolean isNoDecrementTtl);
    boolean isNoDecrementTtl();
    void setMtu(Integer mtu);
    Integer getMtu();
    String getMtuString();

}
