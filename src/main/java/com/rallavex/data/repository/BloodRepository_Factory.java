/*
 * Builds BloodRepository instances for injection from a single ApiService provider. get() resolves
 * the provider and delegates to newInstance, while create only wraps the provider.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BloodRepository_Factory implements Factory<BloodRepository> {
  private final Provider<ApiService> apiProvider;

  public BloodRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BloodRepository get() {
    return newInstance(apiProvider.get());
  }

  public static BloodRepository_Factory create(Provider<ApiService> apiProvider) {
    return new BloodRepository_Factory(apiProvider);
  }

  /**
   * Lets callers build a repository directly from an ApiService without going through a provider.
   */
  public static BloodRepository newInstance(ApiService api) {
    return new BloodRepository(api);
  }
}
