/*
 * Declares the singleton-scoped Dagger component that joins the app, domain and controller
 * modules. Each inject method fills the injectable members of an activity that already exists and
 * is passed in.
 */
package com.beldebex.remote.ui.newui.di;

import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorActivity;
import com.beldebex.remote.ui.newui.calls.CallsActivity;
import com.beldebex.remote.ui.newui.dlna.DlnaActivity;
import com.beldebex.remote.ui.newui.nat.NatConnectionsActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AppModule.class,
                DomainModule.class,
                ControllersModule.class
        }
)
public interface AppDependencyGraph {
    void inject(DlnaActivity target);
    void inject(CallsActivity target);
    void inject(NatConnectionsActivity target);
    void inject(VdslEditorActivity target);
}
