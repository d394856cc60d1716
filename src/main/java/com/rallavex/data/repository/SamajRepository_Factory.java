/*
 * Supplies SamajRepository instances. get() resolves the stored ApiService provider and passes the
 * service to newInstance, which calls the constructor.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SamajRepository_Factory implements Factory<SamajRepository> {
  private final Provider<ApiService> apiProvider;

  public SamajRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SamajRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the provider without resolving it; resolution waits until get() is called.
   */
  public static SamajRepository_Factory create(Provider<ApiService> apiProvider) {
    return new SamajRepository_Factory(apiProvider);
  }

  public static SamajRepository newInstance(ApiService api) {
    return new SamajRepository(api);
  }
}
