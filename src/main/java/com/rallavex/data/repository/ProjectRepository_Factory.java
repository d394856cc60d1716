/*
 * Creates ProjectRepository instances from an ApiService provider. create and the constructor only
 * store the provider, and get() resolves it before delegating to newInstance.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectRepository_Factory implements Factory<ProjectRepository> {
  private final Provider<ApiService> apiProvider;

  public ProjectRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ProjectRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ProjectRepository_Factory create(Provider<ApiService> apiProvider) {
    return new ProjectRepository_Factory(apiProvider);
  }

  /**
   * Builds the repository straight from a given ApiService; get() also routes through here.
   */
  public static ProjectRepository newInstance(ApiService api) {
    return new ProjectRepository(api);
  }
}
