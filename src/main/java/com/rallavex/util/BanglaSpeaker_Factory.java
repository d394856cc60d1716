/*
 * Creates BanglaSpeaker objects from an injected Context provider. create() stores the provider,
 * and each get() reads a Context from it and passes it to newInstance(), which constructs a fresh
 * BanglaSpeaker on every call.
 */
package com.rallavex.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BanglaSpeaker_Factory implements Factory<BanglaSpeaker> {
  private final Provider<Context> contextProvider;

  public BanglaSpeaker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BanglaSpeaker get() {
    return newInstance(contextProvider.get());
  }

  public static BanglaSpeaker_Factory create(Provider<Context> contextProvider) {
    return new BanglaSpeaker_Factory(contextProvider);
  }

  public static BanglaSpeaker newInstance(Context context) {
    return new BanglaSpeaker(context);
  }
}
