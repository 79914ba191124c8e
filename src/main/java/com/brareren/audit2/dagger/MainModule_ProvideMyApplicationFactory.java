/*
 * Provides the MyApp instance from MainModule to Dagger; get and the static provideMyApplication
 * reach the same module method, and create builds the factory around a module.
 */
package com.brareren.audit2.dagger;

import com.brareren.audit2.utils.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideMyApplicationFactory implements Factory<MyApp> {
  private final MainModule module;

  public MainModule_ProvideMyApplicationFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MyApp get() {
    return provideMyApplication(module);
  }

  public static MainModule_ProvideMyApplicationFactory create(MainModule module) {
    return new MainModule_ProvideMyApplicationFactory(module);
  }

  public static MyApp provideMyApplication(MainModule instance) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMyApplication());
  }
}
