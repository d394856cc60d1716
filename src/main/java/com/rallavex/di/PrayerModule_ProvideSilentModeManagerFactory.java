/*
 * Yields a SilentModeManager from PrayerModule's provider method, which needs both a Context and
 * PrayerPreferences. get pulls one of each from its two providers, and the static method wraps the
 * module call in a null check.
 */
package com.rallavex.di;

import android.content.Context;

import com.rallavex.prayer.PrayerPreferences;
import com.rallavex.prayer.SilentModeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrayerModule_ProvideSilentModeManagerFactory implements Factory<SilentModeManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PrayerPreferences> preferencesProvider;

  public PrayerModule_ProvideSilentModeManagerFactory(Provider<Context> contextProvider,
      Provider<PrayerPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SilentModeManager get() {
    // Java evaluates arguments left to right, so the Context provider is asked before the
    // preferences provider, and each call asks both again.
    return provideSilentModeManager(contextProvider.get(), preferencesProvider.get());
  }

  public static PrayerModule_ProvideSilentModeManagerFactory create(
      Provider<Context> contextProvider, Provider<PrayerPreferences> preferencesProvider) {
    return new PrayerModule_ProvideSilentModeManagerFactory(contextProvider, preferencesProvider);
  }

  public static SilentModeManager provideSilentModeManager(Context context,
      PrayerPreferences preferences) {
    // A null returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PrayerModule.INSTANCE.provideSilentModeManager(context, preferences));
  }
}
