/*
 * Hands save and delete for a VDSL profile unchanged to a new DefaultStrategy2_04, adding no steps
 * of its own.
 */
package com.beldebex.remote.managers.internet.models.Strategy.Strategy_2_04;

import com.beldebex.remote.managers.internet.models.Strategy.InterfaceStrategy;
import com.beldebex.remote.managers.internet.models.profiles.InternetManagerProfile;

public class VDSLStrategy2_04 implements InterfaceStrategy {
    @Override
    public void save(InternetManagerProfile internetManagerProfile) {
        new DefaultStrategy2_04().save(internetManagerProfile);
    }

    @Override
    public void delete(InternetManagerProfile internetManagerProfile) {
        new DefaultStrategy2_04().delete(internetManagerProfile);
    }

    /**
     * The body is empty, so refreshing a VDSL profile does nothing.
     */
    @Override
    public void refresh(InternetManagerProfile internetManagerProfile) {

    }
}
