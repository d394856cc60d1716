/*
 * Supplies UploadRepository instances that need both an ApiService and an Android Context. The
 * factory stores a provider for each. get() resolves them at call time and passes them to
 * newInstance in constructor order, the service first, then the context.
 */
package com.rallavex.data.repository;

import android.content.Context;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadRepository_Factory implements Factory<UploadRepository> {
  private final Provider<ApiService> apiProvider;

  private final Provider<Context> contextProvider;

  public UploadRepository_Factory(Provider<ApiService> apiProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * A new repository is built on every call, because no instance is kept here.
   */
  @Override
  public UploadRepository get() {
    return newInstance(apiProvider.get(), contextProvider.get());
  }

  public static UploadRepository_Factory create(Provider<ApiService> apiProvider,
      Provider<Context> contextProvider) {
    return new UploadRepository_Factory(apiProvider, contextProvider);
  }

  public static UploadRepository newInstance(ApiService api, Context context) {
    return new UploadRepository(api, context);
  }
}
