/*
 * Supplies MosqueRepository instances for injection. get() resolves the stored ApiService provider
 * and passes the service to newInstance, which runs the constructor.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MosqueRepository_Factory implements Factory<MosqueRepository> {
  private final Provider<ApiService> apiProvider;

  public MosqueRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * There is no caching: each call asks the provider again and returns a new repository.
   */
  @Override
  public MosqueRepository get() {
    return newInstance(apiProvider.get());
  }

  public static MosqueRepository_Factory create(Provider<ApiService> apiProvider) {
    return new MosqueRepository_Factory(apiProvider);
  }

  public static MosqueRepository newInstance(ApiService api) {
    return new MosqueRepository(api);
  }
}
