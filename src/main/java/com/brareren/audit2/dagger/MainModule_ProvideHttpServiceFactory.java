/*
 * Supplies the HttpApiService that DaggerApplicationComponent passes first to
 * AuditProcessRepository, by calling MainModule's provideHttpService. Each get reaches the module
 * again; only the DoubleCheck wrapper caches the result.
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
public final class MainModule_ProvideHttpServiceFactory implements Factory<HttpApiService> {
  private final MainModule module;

  public MainModule_ProvideHttpServiceFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public HttpApiService get() {
    return provideHttpService(module);
  }

  public static MainModule_ProvideHttpServiceFactory create(MainModule module) {
    return new MainModule_ProvideHttpServiceFactory(module);
  }

  public static HttpApiService provideHttpService(MainModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpService());
  }
}
