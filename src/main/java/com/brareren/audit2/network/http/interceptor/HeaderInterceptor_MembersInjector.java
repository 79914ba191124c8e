/*
 * Sets the SessionManager field of a HeaderInterceptor from a Provider, through Dagger's
 * MembersInjector interface. injectMembers asks the provider for an instance on each call. The
 * static injectSessionManager lets callers assign a SessionManager they already hold directly.
 */
package com.brareren.audit2.network.http.interceptor;

import com.brareren.audit2.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeaderInterceptor_MembersInjector implements MembersInjector<HeaderInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  public HeaderInterceptor_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<HeaderInterceptor> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new HeaderInterceptor_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(HeaderInterceptor instance) {
    // The provider is queried on every injection, so whether interceptors share one SessionManager
    // depends on how that provider is bound.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(HeaderInterceptor instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
