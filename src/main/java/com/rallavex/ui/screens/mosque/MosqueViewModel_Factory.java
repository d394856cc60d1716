/*
 * Builds a MosqueViewModel from seven dependencies: mosque and samaj repositories, prayer
 * preferences, the prayer alarm scheduler, the silent mode manager, the jamaat sync and the nearby
 * mosque finder. The factory stores only Provider handles, so none of these is resolved until get
 * runs. Callers either go through create and then get, or call newInstance directly with objects
 * they already hold.
 */
package com.rallavex.ui.screens.mosque;

import com.rallavex.data.remote.NearbyMosqueFinder;
import com.rallavex.data.repository.MosqueRepository;
import com.rallavex.data.repository.SamajRepository;
import com.rallavex.prayer.JamaatSync;
import com.rallavex.prayer.PrayerAlarmScheduler;
import com.rallavex.prayer.PrayerPreferences;
import com.rallavex.prayer.SilentModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MosqueViewModel_Factory implements Factory<MosqueViewModel> {
  /**
   * Kept unresolved until get; adding a dependency means adding its field, its constructor and
   * create parameters, and its newInstance argument, all in the same position.
   */
  private final Provider<MosqueRepository> mosqueRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<PrayerPreferences> preferencesProvider;

  private final Provider<PrayerAlarmScheduler> schedulerProvider;

  private final Provider<SilentModeManager> silentModeManagerProvider;

  private final Provider<JamaatSync> jamaatSyncProvider;

  private final Provider<NearbyMosqueFinder> nearbyFinderProvider;

  public MosqueViewModel_Factory(Provider<MosqueRepository> mosqueRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider,
      Provider<SilentModeManager> silentModeManagerProvider,
      Provider<JamaatSync> jamaatSyncProvider,
      Provider<NearbyMosqueFinder> nearbyFinderProvider) {
    this.mosqueRepositoryProvider = mosqueRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
    this.silentModeManagerProvider = silentModeManagerProvider;
    this.jamaatSyncProvider = jamaatSyncProvider;
    this.nearbyFinderProvider = nearbyFinderProvider;
  }

  /**
   * Calls the providers left to right in argument order and passes the results straight to
   * newInstance, so each call yields a new MosqueViewModel.
   */
  @Override
  public MosqueViewModel get() {
    return newInstance(mosqueRepositoryProvider.get(), samajRepositoryProvider.get(), preferencesProvider.get(), schedulerProvider.get(), silentModeManagerProvider.get(), jamaatSyncProvider.get(), nearbyFinderProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor; all seven parameter types differ, so
   * swapping two arguments fails to compile.
   */
  public static MosqueViewModel_Factory create(
      Provider<MosqueRepository> mosqueRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<PrayerPreferences> preferencesProvider,
      Provider<PrayerAlarmScheduler> schedulerProvider,
      Provider<SilentModeManager> silentModeManagerProvider,
      Provider<JamaatSync> jamaatSyncProvider,
      Provider<NearbyMosqueFinder> nearbyFinderProvider) {
    return new MosqueViewModel_Factory(mosqueRepositoryProvider, samajRepositoryProvider, preferencesProvider, schedulerProvider, silentModeManagerProvider, jamaatSyncProvider, nearbyFinderProvider);
  }

  /**
   * The argument order matches the MosqueViewModel constructor exactly.
   */
  public static MosqueViewModel newInstance(MosqueRepository mosqueRepository,
      SamajRepository samajRepository, PrayerPreferences preferences,
      PrayerAlarmScheduler scheduler, SilentModeManager silentModeManager, JamaatSync jamaatSync,
      NearbyMosqueFinder nearbyFinder) {
    return new MosqueViewModel(mosqueRepository, samajRepository, preferences, scheduler, silentModeManager, jamaatSync, nearbyFinder);
  }
}
