/*
 * Implements the component as one object that owns every cached provider and per-screen injector.
 * The builder collects the three modules, creating the domain and controller ones if absent and
 * requiring the app one. The constructor then runs initialize once, wiring module factories into
 * presenter factories and those into member injectors. Each binding is wrapped so its module
 * method runs on the first request and the result is reused, so a screen created again receives
 * the same presenter and managers held here.
 */
package com.beldebex.remote.ui.newui.di;

import android.content.res.Resources;

import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorActivity;
import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorActivity_MembersInjector;
import com.beldebex.remote.ui.internet.manualSettings.dsl.vdsl.VdslEditorPresenter;
import com.beldebex.remote.ui.newui.calls.CallsActivity;
import com.beldebex.remote.ui.newui.calls.CallsActivity_MembersInjector;
import com.beldebex.remote.ui.newui.calls.CallsPresenter;
import com.beldebex.remote.ui.newui.dlna.DlnaActivity;
import com.beldebex.remote.ui.newui.dlna.DlnaActivity_MembersInjector;
import com.beldebex.remote.ui.newui.dlna.DlnaPresenter;
import com.beldebex.remote.ui.newui.managers.calls.CallManager;
import com.beldebex.remote.ui.newui.managers.dlna.DlnaManager;
import com.beldebex.remote.ui.newui.managers.nat.NatManager;
import com.beldebex.remote.ui.newui.nat.NatConnectionsActivity;
import com.beldebex.remote.ui.newui.nat.NatConnectionsActivity_MembersInjector;
import com.beldebex.remote.ui.newui.nat.NatConnectionsPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppDependencyGraph implements AppDependencyGraph {
  /**
   * These fields are assigned only inside initialize and read afterwards by the inject methods.
   */
  private Provider<CallManager> provideCallManagerProvider;

  private Provider<DlnaManager> provideDlnaManagerProvider;

  private Provider<NatManager> provideNatManagerProvider;

  private Provider<DlnaPresenter> provideDlnaPresenterProvider;

  private MembersInjector<DlnaActivity> dlnaActivityMembersInjector;

  private Provider<CallsPresenter> providerCallsPresenterProvider;

  private MembersInjector<CallsActivity> callsActivityMembersInjector;

  private Provider<Resources> provideResourcesProvider;

  private Provider<NatConnectionsPresenter> provideNatConnectionsPresenterProvider;

  private MembersInjector<NatConnectionsActivity> natConnectionsActivityMembersInjector;

  private Provider<VdslEditorPresenter> provideVdslEditorPresenterProvider;

  private MembersInjector<VdslEditorActivity> vdslEditorActivityMembersInjector;

  /**
   * Private, so a graph comes only from Builder.build, which has already checked or filled in
   * every module that initialize reads.
   */
  private DaggerAppDependencyGraph(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires bindings in dependency order. Each create call stores the provider reference it receives
   * at that moment, so a provider field must be assigned before it is passed to a dependent
   * factory. Moving the Resources assignment below the NAT presenter factory, for example, would
   * hand that factory null and fail on its first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get call provideDlnaManager and every later get return that same
    // object, which gives the @Singleton scope of the module method.
    this.provideDlnaManagerProvider =
        DoubleCheck.provider(
            DomainModule_ProvideDlnaManagerFactory.create(builder.domainModule));
    this.provideDlnaPresenterProvider =
        DoubleCheck.provider(
            ControllersModule_ProvideDlnaPresenterFactory.create(
                builder.controllersModule, provideDlnaManagerProvider));
    // Receives the cached presenter provider, so every DlnaActivity injected by this graph shares
    // one presenter.
    this.dlnaActivityMembersInjector =
        DlnaActivity_MembersInjector.create(provideDlnaPresenterProvider);
    this.provideCallManagerProvider =
        DoubleCheck.provider(
            DomainModule_ProvideCallManagerFactory.create(builder.domainModule));
    this.providerCallsPresenterProvider =
        DoubleCheck.provider(
            ControllersModule_ProviderCallsPresenterFactory.create(
                builder.controllersModule, provideCallManagerProvider));
    this.callsActivityMembersInjector =
        CallsActivity_MembersInjector.create(providerCallsPresenterProvider);
    this.provideNatManagerProvider =
        DoubleCheck.provider(
            DomainModule_ProvideNatManagerFactory.create(builder.domainModule));
    // Resources comes through the app module handed to the builder, the one module that has no
    // default.
    this.provideResourcesProvider =
        DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));
    // Needs two cached providers, so both the NAT manager and Resources assignments above must
    // come first.
    this.provideNatConnectionsPresenterProvider =
        DoubleCheck.provider(
            ControllersModule_ProvideNatConnectionsPresenterFactory.create(
                builder.controllersModule,
                provideNatManagerProvider,
                provideResourcesProvider));
    this.natConnectionsActivityMembersInjector =
        NatConnectionsActivity_MembersInjector.create(
            provideNatConnectionsPresenterProvider);
    // Only the module is passed, since provideVdslEditorPresenter has no parameters.
    this.provideVdslEditorPresenterProvider =
        DoubleCheck.provider(
            ControllersModule_ProvideVdslEditorPresenterFactory.create(
                builder.controllersModule));
    this.vdslEditorActivityMembersInjector =
        VdslEditorActivity_MembersInjector.create(provideVdslEditorPresenterProvider);
  }

  /**
   * Each inject method forwards an already created activity to the injector built in initialize;
   * it never creates the activity itself.
   */
  @Override
  public void inject(DlnaActivity target) {
    dlnaActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CallsActivity target) {
    callsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NatConnectionsActivity target) {
    natConnectionsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VdslEditorActivity target) {
    vdslEditorActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects modules before the graph exists. Setters may be called in any order and more than
   * once, and the last value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private DomainModule domainModule;

    private ControllersModule controllersModule;

    private Builder() {}

    /**
     * For example, builder().appModule(new AppModule(app)).build() gets new DomainModule and
     * ControllersModule objects here. Calling builder().build() alone throws IllegalStateException
     * naming AppModule, because an Application is needed to supply Resources.
     */
    public AppDependencyGraph build() {
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (controllersModule == null) {
        this.controllersModule = new ControllersModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppDependencyGraph(this);
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module, so null never reaches
     * build; the other two setters behave the same way.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder controllersModule(ControllersModule controllersModule) {
      this.controllersModule = Preconditions.checkNotNull(controllersModule);
      return this;
    }
  }
}
