/*
 * Supplies AdminRepository instances to Dagger. The factory holds an ApiService provider, and
 * get() resolves it and passes the service to newInstance, which calls the constructor.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminRepository_Factory implements Factory<AdminRepository> {
  private final Provider<ApiService> apiProvider;

  public AdminRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing is cached here, so each call returns a new AdminRepository.
   */
  @Override
  public AdminRepository get() {
    return newInstance(apiProvider.get());
  }

  public static AdminRepository_Factory create(Provider<ApiService> apiProvider) {
    return new AdminRepository_Factory(apiProvider);
  }

  public static AdminRepository newInstance(ApiService api) {
    return new AdminRepository(api);
  }
}
