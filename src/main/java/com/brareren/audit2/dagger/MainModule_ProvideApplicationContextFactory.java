/*
 * Hands the application Context from a MainModule to Dagger; get and the static
 * provideApplicationContext both call the module's provideApplicationContext, and create wraps a
 * module in a new factory.
 */
package com.brareren.audit2.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final MainModule module;

  public MainModule_ProvideApplicationContextFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static MainModule_ProvideApplicationContextFactory create(MainModule module) {
    return new MainModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(MainModule instance) {
    // A null from the module becomes a NullPointerException here instead of being passed on to the
    // object that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
