/*
 * Builds a SilentModeManager through its constructor from a Context and PrayerPreferences, each
 * taken from its own provider. get does this anew on every call, and newInstance takes values the
 * caller already has.
 */
package com.rallavex.prayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SilentModeManager_Factory implements Factory<SilentModeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PrayerPreferences> preferencesProvider;

  public SilentModeManager_Factory(Provider<Context> contextProvider,
      Provider<PrayerPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SilentModeManager get() {
    // Both providers are asked on each call, so whether managers share one preferences object
    // depends on whether that provider returns a shared instance.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static SilentModeManager_Factory create(Provider<Context> contextProvider,
      Provider<PrayerPreferences> preferencesProvider) {
    return new SilentModeManager_Factory(contextProvider, preferencesProvider);
  }

  public static SilentModeManager newInstance(Context context, PrayerPreferences preferences) {
    return new SilentModeManager(context, preferences);
  }
}
