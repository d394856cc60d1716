/*
 * Supplies AuthRepository instances that combine an ApiService with a SessionManager. Both
 * dependencies arrive as providers stored by create or the constructor. get() resolves each one at
 * call time and passes them to newInstance in the constructor's order, the API first, then the
 * session manager.
 */
package com.rallavex.data.repository;

import com.rallavex.data.local.SessionManager;
import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AuthRepository_Factory(Provider<ApiService> apiProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.apiProvider = apiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * No instance is cached, so each call builds a fresh repository around whatever the two
   * providers return.
   */
  @Override
  public AuthRepository get() {
    return newInstance(apiProvider.get(), sessionManagerProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthRepository_Factory(apiProvider, sessionManagerProvider);
  }

  public static AuthRepository newInstance(ApiService api, SessionManager sessionManager) {
    return new AuthRepository(api, sessionManager);
  }
}
