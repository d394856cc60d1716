/*
 * Builds FeedRepository instances from an ApiService provider. The provider is resolved only when
 * get() runs, and the result goes straight to newInstance.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Factory<FeedRepository> {
  private final Provider<ApiService> apiProvider;

  public FeedRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory without resolving it.
   */
  public static FeedRepository_Factory create(Provider<ApiService> apiProvider) {
    return new FeedRepository_Factory(apiProvider);
  }

  public static FeedRepository newInstance(ApiService api) {
    return new FeedRepository(api);
  }
}
