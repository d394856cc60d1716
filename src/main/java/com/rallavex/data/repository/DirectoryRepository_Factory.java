/*
 * Creates DirectoryRepository instances for Dagger from an ApiService provider. create stores the
 * provider without resolving it, and get() resolves it and hands the service to newInstance.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryRepository_Factory implements Factory<DirectoryRepository> {
  private final Provider<ApiService> apiProvider;

  public DirectoryRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DirectoryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static DirectoryRepository_Factory create(Provider<ApiService> apiProvider) {
    return new DirectoryRepository_Factory(apiProvider);
  }

  /**
   * This is the direct construction path, used by get() and by callers that already hold an
   * ApiService.
   */
  public static DirectoryRepository newInstance(ApiService api) {
    return new DirectoryRepository(api);
  }
}
