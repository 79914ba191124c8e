/*
 * Builds the application's object graph from a MainModule. The Builder checks that the module is
 * set, and the component wraps three module factories in caching providers. Its inject methods
 * then fill fields of a HeaderInterceptor or an AuditProcessViewModel from those providers. The
 * module must be supplied before build, and initialize runs once in the constructor so the
 * providers exist before any inject call.
 */
package com.brareren.audit2.dagger;

import com.brareren.audit2.auditProcess.repository.AuditProcessRepository;
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel;
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel_MembersInjector;
import com.brareren.audit2.network.http.interceptor.HeaderInterceptor;
import com.brareren.audit2.network.http.interceptor.HeaderInterceptor_MembersInjector;
import com.brareren.audit2.network.http.service.HttpApiService;
import com.brareren.audit2.utils.MyApp;
import com.brareren.audit2.utils.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      // Rejects null at once with a NullPointerException, so build can only fail for a module that
      // was never set.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming MainModule when mainModule was never passed; no
      // default module is created.
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      return new ApplicationComponentImpl(mainModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<HttpApiService> provideHttpServiceProvider;

    private Provider<HttpApiService> provideBrareRenConnectHttpServiceProvider;

    private ApplicationComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }

    /**
     * A new repository is built on every call, but both services come from the cached providers,
     * so every repository shares the same two HttpApiService instances.
     */
    private AuditProcessRepository auditProcessRepository() {
      return new AuditProcessRepository(provideHttpServiceProvider.get(), provideBrareRenConnectHttpServiceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModuleParam) {
      // DoubleCheck caches the first value from each factory, so each module method runs at most
      // once per component and later get calls return that same instance.
      this.sessionManagerProvider = DoubleCheck.provider(MainModule_SessionManagerFactory.create(mainModuleParam));
      this.provideHttpServiceProvider = DoubleCheck.provider(MainModule_ProvideHttpServiceFactory.create(mainModuleParam));
      this.provideBrareRenConnectHttpServiceProvider = DoubleCheck.provider(MainModule_ProvideBrareRenConnectHttpServiceFactory.create(mainModuleParam));
    }

    @Override
    public void inject(MyApp myApp) {

    }

    @Override
    public void inject(HeaderInterceptor headerInterceptor) {
      injectHeaderInterceptor(headerInterceptor);
    }

    @Override
    public void inject(AuditProcessViewModel auditProcessViewModel) {
      injectAuditProcessViewModel(auditProcessViewModel);
    }

    private HeaderInterceptor injectHeaderInterceptor(HeaderInterceptor instance) {
      // Every injected interceptor receives the one cached SessionManager of this component.
      HeaderInterceptor_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
      return instance;
    }

    private AuditProcessViewModel injectAuditProcessViewModel(AuditProcessViewModel instance) {
      AuditProcessViewModel_MembersInjector.injectAuditProcessRepository(instance, auditProcessRepository());
      return instance;
    }
  }
}
