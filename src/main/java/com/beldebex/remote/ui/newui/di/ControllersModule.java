/*
 * Builds the four screen presenters from managers and Resources that the graph already provides.
 * Method parameters are filled from DomainModule and AppModule bindings. The @Singleton marks make
 * each presenter one instance, shared by every activity of its type injected by the same graph.
 */
package com.beldebex.remote.ui.newui.di;

import android.content.res.Resources;

import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorPresenter;
import com.beldebex.remote.ui.newui.calls.CallsPresenter;
import com.beldebex.remote.ui.newui.dlna.DlnaPresenter;
import com.beldebex.remote.ui.newui.managers.calls.CallManager;
import com.beldebex.remote.ui.newui.managers.dlna.DlnaManager;
import com.beldebex.remote.ui.newui.managers.nat.NatManager;
import com.beldebex.remote.ui.newui.nat.NatConnectionsPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ControllersModule {
    @Provides
    @Singleton
    public CallsPresenter providerCallsPresenter(CallManager callManager) {
        return new CallsPresenter(callManager);
    }

    @Provides
    @Singleton
    public DlnaPresenter provideDlnaPresenter(DlnaManager dlnaManager) {
        return new DlnaPresenter(dlnaManager);
    }

    @Provides
    @Singleton
    public NatConnectionsPresenter provideNatConnectionsPresenter(NatManager natManager, Resources resources) {
        return new NatConnectionsPresenter(natManager, resources);
    }

    @Provides
    @Singleton
    public VdslEditorPresenter provideVdslEditorPresenter() {
        return new VdslEditorPresenter();
    }
}
