/*
 * Builds PrayerPreferences through its constructor with a Context from the provider. Each get call
 * yields a new object, and newInstance skips the provider when a Context is already held.
 */
package com.rallavex.prayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayerPreferences_Factory implements Factory<PrayerPreferences> {
  private final Provider<Context> contextProvider;

  public PrayerPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrayerPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static PrayerPreferences_Factory create(Provider<Context> contextProvider) {
    return new PrayerPreferences_Factory(contextProvider);
  }

  public static PrayerPreferences newInstance(Context context) {
    return new PrayerPreferences(context);
  }
}
