/*
 * Dagger members injector for CallsActivity. It holds a presenter provider, and injectMembers
 * assigns the value from provider.get() to the activity's presenter field. A null instance is
 * rejected with NullPointerException. The static create builds the injector, and injectPresenter
 * performs the same assignment without the null check.
 */
package com.beldebex.remote.ui.newui.calls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallsActivity_MembersInjector implements MembersInjector<CallsActivity> {
    private final Provider<CallsPresenter> presenterProvider;

    public CallsActivity_MembersInjector(Provider<CallsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CallsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<CallsActivity> create(Provider<CallsPresenter> presenterProvider) {
        return new CallsActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(CallsActivity instance, Provider<CallsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
