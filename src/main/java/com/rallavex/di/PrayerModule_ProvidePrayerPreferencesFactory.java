/*
 * Yields PrayerPreferences by taking a Context from the injected provider and passing it to
 * PrayerModule.INSTANCE.providePrayerPreferences. get repeats this on every call and keeps no copy
 * of the result.
 */
package com.rallavex.di;

import android.content.Context;

import com.rallavex.prayer.PrayerPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrayerModule_ProvidePrayerPreferencesFactory implements Factory<PrayerPreferences> {
  private final Provider<Context> contextProvider;

  public PrayerModule_ProvidePrayerPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrayerPreferences get() {
    return providePrayerPreferences(contextProvider.get());
  }

  public static PrayerModule_ProvidePrayerPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PrayerModule_ProvidePrayerPreferencesFactory(contextProvider);
  }

  public static PrayerPreferences providePrayerPreferences(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure shows up where the object is provided.
    return Preconditions.checkNotNullFromProvides(PrayerModule.INSTANCE.providePrayerPreferences(context));
  }
}
