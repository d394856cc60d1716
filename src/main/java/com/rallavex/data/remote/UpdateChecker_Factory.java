/*
 * Builds UpdateChecker objects from a Gson and a Context held as providers. create stores the
 * providers without resolving them, and each get() call resolves both and passes them to
 * newInstance.
 */
package com.rallavex.data.remote;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateChecker_Factory implements Factory<UpdateChecker> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public UpdateChecker_Factory(Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateChecker get() {
    return newInstance(gsonProvider.get(), contextProvider.get());
  }

  public static UpdateChecker_Factory create(Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new UpdateChecker_Factory(gsonProvider, contextProvider);
  }

  /**
   * The arguments run Gson first, then Context, matching the UpdateChecker constructor; get()
   * passes them in the same order.
   */
  public static UpdateChecker newInstance(Gson gson, Context context) {
    return new UpdateChecker(gson, context);
  }
}
