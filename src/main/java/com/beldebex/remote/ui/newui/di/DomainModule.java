/*
 * Binds the three manager interfaces to concrete implementations, each built with a no-argument
 * constructor. The @Singleton marks make the graph keep one manager of each kind, shared by every
 * presenter that depends on it.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.newui.managers.calls.CallManager;
import com.beldebex.remote.ui.newui.managers.calls.CallManagerImpl;
import com.beldebex.remote.ui.newui.managers.dlna.DlnaManager;
import com.beldebex.remote.ui.newui.managers.dlna.DlnaManagerImpl;
import com.beldebex.remote.ui.newui.managers.nat.NatManager;
import com.beldebex.remote.ui.newui.managers.nat.NatManagerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DomainModule {
    /**
     * Returning the interface type lets presenters ask for CallManager without naming
     * CallManagerImpl, and changing the implementation here changes it for the whole graph.
     */
    @Provides
    @Singleton
    public CallManager provideCallManager() {
        return new CallManagerImpl();
    }

    @Provides
    @Singleton
    public DlnaManager provideDlnaManager() {
        return new DlnaManagerImpl();
    }

    @Provides
    @Singleton
    public NatManager provideNatManager() {
        return new NatManagerImpl();
    }
}
