/*
 * Builds NearbyMosqueFinder objects for Dagger from a Context and a Gson, each held as a provider.
 * create only stores the providers, so nothing is resolved until get() runs; get() then fetches
 * one value from each provider and hands them to newInstance, which calls the constructor.
 */
package com.rallavex.data.remote;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyMosqueFinder_Factory implements Factory<NearbyMosqueFinder> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public NearbyMosqueFinder_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Nothing is cached here, so each call asks both providers again and returns a new finder.
   */
  @Override
  public NearbyMosqueFinder get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static NearbyMosqueFinder_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new NearbyMosqueFinder_Factory(contextProvider, gsonProvider);
  }

  public static NearbyMosqueFinder newInstance(Context context, Gson gson) {
    return new NearbyMosqueFinder(context, gson);
  }
}
