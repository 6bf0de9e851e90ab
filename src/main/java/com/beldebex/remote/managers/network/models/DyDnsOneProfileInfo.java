/*
 * Pairs an Internet profile with a boxed usage flag. Both fields are fixed at construction, and
 * the flag may be null.
 */
package com.beldebex.remote.managers.network.models;

import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

/**
 * Информация о профиле с включенном DyDns
 */

public class DyDnsOneProfileInfo {

    public final InternetManagerProfile profile;
    public final Boolean isUsed;

    public DyDnsOneProfileInfo(InternetManagerProfile profile, Boolean isUsed) {
        this.profile = profile;
        this.isUsed = isUsed;
    }
}
