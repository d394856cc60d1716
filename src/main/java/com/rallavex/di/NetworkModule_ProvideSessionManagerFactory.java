/*
 * Creates the SessionManager binding for Dagger from a Context supplied by its provider, through
 * NetworkModule.provideSessionManager. The OkHttpClient factory takes a SessionManager provider,
 * so this binding feeds the network client.
 */
package com.rallavex.di;

import android.content.Context;

import com.rallavex.data.local.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the SessionManager binding from NetworkModule.
 */
public final class NetworkModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideSessionManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    // The Context is read from the provider on every get().
    return provideSessionManager(contextProvider.get());
  }

  public static NetworkModule_ProvideSessionManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSessionManagerFactory(contextProvider);
  }

  public static SessionManager provideSessionManager(Context context) {
    // Throws instead of returning null if the module yields no manager.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSessionManager(context));
  }
}
