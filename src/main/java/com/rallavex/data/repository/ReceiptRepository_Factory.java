/*
 * Builds ReceiptRepository instances for Dagger from one ApiService provider. get() resolves the
 * provider at call time and delegates construction to newInstance.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptRepository_Factory implements Factory<ReceiptRepository> {
  private final Provider<ApiService> apiProvider;

  public ReceiptRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReceiptRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ReceiptRepository_Factory create(Provider<ApiService> apiProvider) {
    return new ReceiptRepository_Factory(apiProvider);
  }

  /**
   * This can be called directly when an ApiService is already in hand, bypassing the provider.
   */
  public static ReceiptRepository newInstance(ApiService api) {
    return new ReceiptRepository(api);
  }
}
