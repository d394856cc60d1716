/*
 * Builds HomeFeedViewModel instances for Dagger from seven dependencies: five repositories, a
 * SessionManager and a JamaatSync. The factory stores one Provider for each dependency. Each get()
 * resolves all seven in constructor order and hands them to newInstance, which invokes the
 * constructor. create gives the same result as the public constructor. newInstance lets callers
 * skip the providers and pass objects that are already built.
 */
package com.rallavex.ui.screens.home;

import com.rallavex.data.local.SessionManager;
import com.rallavex.data.repository.EventRepository;
import com.rallavex.data.repository.FeedRepository;
import com.rallavex.data.repository.MosqueRepository;
import com.rallavex.data.repository.SamajRepository;
import com.rallavex.data.repository.UploadRepository;
import com.rallavex.prayer.JamaatSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFeedViewModel_Factory implements Factory<HomeFeedViewModel> {
  /**
   * The providers are kept unresolved, so none of the seven dependencies is created or looked up
   * until get() is called.
   */
  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<MosqueRepository> mosqueRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<JamaatSync> jamaatSyncProvider;

  public HomeFeedViewModel_Factory(Provider<SamajRepository> samajRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MosqueRepository> mosqueRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<JamaatSync> jamaatSyncProvider) {
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.mosqueRepositoryProvider = mosqueRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.jamaatSyncProvider = jamaatSyncProvider;
  }

  @Override
  public HomeFeedViewModel get() {
    // Each call resolves every provider again, and the factory itself caches nothing. As a result,
    // whether HomeFeedViewModel receives new or shared repositories depends entirely on each
    // provider. The resolution order follows the argument list, so any side effects of the
    // providers happen in that order.
    return newInstance(samajRepositoryProvider.get(), feedRepositoryProvider.get(), mosqueRepositoryProvider.get(), eventRepositoryProvider.get(), uploadRepositoryProvider.get(), sessionManagerProvider.get(), jamaatSyncProvider.get());
  }

  /**
   * The static create builds the same factory as the constructor. It takes exactly the same seven
   * providers in the same order.
   */
  public static HomeFeedViewModel_Factory create(
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<MosqueRepository> mosqueRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<JamaatSync> jamaatSyncProvider) {
    return new HomeFeedViewModel_Factory(samajRepositoryProvider, feedRepositoryProvider, mosqueRepositoryProvider, eventRepositoryProvider, uploadRepositoryProvider, sessionManagerProvider, jamaatSyncProvider);
  }

  /**
   * The seven parameters must stay in the same order as the HomeFeedViewModel constructor. Each
   * value is passed through unchanged, so swapping two repository types here would not compile,
   * but reordering same-typed arguments would go unnoticed.
   */
  public static HomeFeedViewModel newInstance(SamajRepository samajRepository,
      FeedRepository feedRepository, MosqueRepository mosqueRepository,
      EventRepository eventRepository, UploadRepository uploadRepository,
      SessionManager sessionManager, JamaatSync jamaatSync) {
    return new HomeFeedViewModel(samajRepository, feedRepository, mosqueRepository, eventRepository, uploadRepository, sessionManager, jamaatSync);
  }
}
