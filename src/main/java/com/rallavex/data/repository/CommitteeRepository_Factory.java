/*
 * Supplies CommitteeRepository instances. The stored ApiService provider is resolved on each get()
 * call, and the service is passed to newInstance, which runs the constructor.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommitteeRepository_Factory implements Factory<CommitteeRepository> {
  private final Provider<ApiService> apiProvider;

  public CommitteeRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CommitteeRepository get() {
    // The provider is queried on every call, so nothing is cached here.
    return newInstance(apiProvider.get());
  }

  public static CommitteeRepository_Factory create(Provider<ApiService> apiProvider) {
    return new CommitteeRepository_Factory(apiProvider);
  }

  public static CommitteeRepository newInstance(ApiService api) {
    return new CommitteeRepository(api);
  }
}
