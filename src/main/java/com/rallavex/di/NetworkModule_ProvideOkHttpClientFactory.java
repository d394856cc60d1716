/*
 * Builds the OkHttpClient for Dagger by passing a SessionManager, taken from its provider, to
 * NetworkModule.provideOkHttpClient. The injected get() and the static provideOkHttpClient follow
 * one path, so a null from the module fails the same way through either.
 */
package com.rallavex.di;

import com.rallavex.data.local.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient binding from NetworkModule.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SessionManager> sessionManagerProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is asked for a SessionManager on each get(); whether it returns the same object
    // depends on that provider's binding.
    return provideOkHttpClient(sessionManagerProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(sessionManagerProvider);
  }

  public static OkHttpClient provideOkHttpClient(SessionManager sessionManager) {
    // checkNotNullFromProvides throws if the module returns null, so a null client is never
    // injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(sessionManager));
  }
}
