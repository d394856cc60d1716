/*
 * Fills a BootRescheduleReceiver's preferences and scheduler fields from two providers.
 * injectMembers fetches and assigns them in that order, and the static inject methods let a caller
 * set one field directly. The receiver must already exist, because this class only writes into it
 * and never constructs it.
 */
package com.rallavex.prayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootRescheduleReceiver_MembersInjector implements MembersInjector<BootRescheduleReceiver> {
  private final Provider<PrayerPreferences> preferencesProvider;

  private final Provider<PrayerAlarmScheduler> schedulerProvider;

  public BootRescheduleReceiver_MembersInjector(Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BootRescheduleReceiver> create(
      Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider) {
    return new BootRescheduleReceiver_MembersInjector(preferencesProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(BootRescheduleReceiver instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectPreferences(BootRescheduleReceiver instance,
      PrayerPreferences preferences) {
    // This field is assigned directly from another class, so the receiver's fields cannot be
    // private and rely on sharing this package.
    instance.preferences = preferences;
  }

  public static void injectScheduler(BootRescheduleReceiver instance,
      PrayerAlarmScheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
