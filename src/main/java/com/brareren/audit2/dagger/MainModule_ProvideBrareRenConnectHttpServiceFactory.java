/*
 * Supplies the HttpApiService that DaggerApplicationComponent passes to AuditProcessRepository as
 * its second constructor argument. get delegates to the static method, so code that holds only a
 * module can call it without a factory instance.
 */
package com.brareren.audit2.dagger;

import com.brareren.audit2.network.http.service.HttpApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideBrareRenConnectHttpServiceFactory implements Factory<HttpApiService> {
  private final MainModule module;

  public MainModule_ProvideBrareRenConnectHttpServiceFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public HttpApiService get() {
    return provideBrareRenConnectHttpService(module);
  }

  public static MainModule_ProvideBrareRenConnectHttpServiceFactory create(MainModule module) {
    return new MainModule_ProvideBrareRenConnectHttpServiceFactory(module);
  }

  public static HttpApiService provideBrareRenConnectHttpService(MainModule instance) {
    // Throws NullPointerException if the module returns null; this factory does not cache, that
    // comes from the DoubleCheck wrapper.
    return Preconditions.checkNotNullFromProvides(instance.provideBrareRenConnectHttpService());
  }
}
