/*
 * Supplies the SessionManager from MainModule, which DaggerApplicationComponent wraps in
 * DoubleCheck and hands to each HeaderInterceptor it injects.
 */
package com.brareren.audit2.dagger;

import com.brareren.audit2.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainModule_SessionManagerFactory implements Factory<SessionManager> {
  private final MainModule module;

  public MainModule_SessionManagerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public SessionManager get() {
    return sessionManager(module);
  }

  public static MainModule_SessionManagerFactory create(MainModule module) {
    return new MainModule_SessionManagerFactory(module);
  }

  public static SessionManager sessionManager(MainModule instance) {
    // Calls the module on every invocation and throws NullPointerException if it returns null; a
    // single shared instance depends on the DoubleCheck wrapper, not on this factory.
    return Preconditions.checkNotNullFromProvides(instance.sessionManager());
  }
}
