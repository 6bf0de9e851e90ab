/*
 * Supplies Android Resources to the graph from an Application given at construction.
 */
package com.beldebex.remote.ui.newui.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    /**
     * Kept for the life of the module so Resources can be read when the graph first asks for them.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Resources provideResources() {
        return application.getResources();
    }
}
