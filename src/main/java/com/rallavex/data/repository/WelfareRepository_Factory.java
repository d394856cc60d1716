/*
 * Creates WelfareRepository instances from an ApiService provider. create stores the provider, and
 * get() resolves it and hands the service to newInstance.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelfareRepository_Factory implements Factory<WelfareRepository> {
  private final Provider<ApiService> apiProvider;

  public WelfareRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Each call queries the provider again and builds a new repository.
   */
  @Override
  public WelfareRepository get() {
    return newInstance(apiProvider.get());
  }

  public static WelfareRepository_Factory create(Provider<ApiService> apiProvider) {
    return new WelfareRepository_Factory(apiProvider);
  }

  public static WelfareRepository newInstance(ApiService api) {
    return new WelfareRepository(api);
  }
}
