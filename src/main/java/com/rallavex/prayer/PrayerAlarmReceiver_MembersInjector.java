/*
 * Fills a PrayerAlarmReceiver's silentModeManager, preferences and scheduler fields from three
 * providers. injectMembers fetches each value and assigns it in that fixed order, while the static
 * inject methods let a caller set any one field alone. The receiver is supplied already built, and
 * this class only writes its fields.
 */
package com.rallavex.prayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrayerAlarmReceiver_MembersInjector implements MembersInjector<PrayerAlarmReceiver> {
  private final Provider<SilentModeManager> silentModeManagerProvider;

  private final Provider<PrayerPreferences> preferencesProvider;

  private final Provider<PrayerAlarmScheduler> schedulerProvider;

  public PrayerAlarmReceiver_MembersInjector(
      Provider<SilentModeManager> silentModeManagerProvider,
      Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider) {
    this.silentModeManagerProvider = silentModeManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<PrayerAlarmReceiver> create(
      Provider<SilentModeManager> silentModeManagerProvider,
      Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider) {
    return new PrayerAlarmReceiver_MembersInjector(silentModeManagerProvider, preferencesProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(PrayerAlarmReceiver instance) {
    // Each get is a separate request. The preferences handed to the receiver and any held inside
    // the SilentModeManager are the same object only if the preferences provider returns a shared
    // instance.
    injectSilentModeManager(instance, silentModeManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  public static void injectSilentModeManager(PrayerAlarmReceiver instance,
      SilentModeManager silentModeManager) {
    // Assigning this from outside the receiver class requires these fields to be at least
    // package-visible.
    instance.silentModeManager = silentModeManager;
  }

  public static void injectPreferences(PrayerAlarmReceiver instance,
      PrayerPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectScheduler(PrayerAlarmReceiver instance,
      PrayerAlarmScheduler scheduler) {
    instance.scheduler = scheduler;
  }
}
