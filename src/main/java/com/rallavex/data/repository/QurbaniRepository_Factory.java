/*
 * Supplies QurbaniRepository instances. The ApiService provider held by the factory is resolved on
 * every get() call, and the service is passed to newInstance.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QurbaniRepository_Factory implements Factory<QurbaniRepository> {
  private final Provider<ApiService> apiProvider;

  public QurbaniRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Each call returns a new repository, since the factory keeps no instance between calls.
   */
  @Override
  public QurbaniRepository get() {
    return newInstance(apiProvider.get());
  }

  public static QurbaniRepository_Factory create(Provider<ApiService> apiProvider) {
    return new QurbaniRepository_Factory(apiProvider);
  }

  public static QurbaniRepository newInstance(ApiService api) {
    return new QurbaniRepository(api);
  }
}
