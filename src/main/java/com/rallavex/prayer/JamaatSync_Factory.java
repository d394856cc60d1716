/*
 * Builds JamaatSync through its constructor, passing it PrayerPreferences and a
 * PrayerAlarmScheduler taken from two providers. Each get call makes a new JamaatSync, and
 * newInstance lets code that already holds both objects build one without providers.
 */
package com.rallavex.prayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JamaatSync_Factory implements Factory<JamaatSync> {
  private final Provider<PrayerPreferences> preferencesProvider;

  private final Provider<PrayerAlarmScheduler> schedulerProvider;

  public JamaatSync_Factory(Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public JamaatSync get() {
    return newInstance(preferencesProvider.get(), schedulerProvider.get());
  }

  public static JamaatSync_Factory create(Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider) {
    return new JamaatSync_Factory(preferencesProvider, schedulerProvider);
  }

  public static JamaatSync newInstance(PrayerPreferences preferences,
      PrayerAlarmScheduler scheduler) {
    // A constructor call cannot yield null, so no null check wraps this, unlike the module-backed
    // factories.
    return new JamaatSync(preferences, scheduler);
  }
}
