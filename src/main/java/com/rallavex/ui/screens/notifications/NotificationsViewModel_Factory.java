/*
 * Builds a NotificationsViewModel from a notification repository and a samaj repository. Both are
 * held as Providers until get resolves them, and newInstance takes already resolved repositories
 * for callers that have them.
 */
package com.rallavex.ui.screens.notifications;

import com.rallavex.data.repository.NotificationRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  /**
   * The constructor never calls either provider, so building the factory does not create either
   * repository.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public NotificationsViewModel_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  /**
   * Resolves the notification repository first, then the samaj repository, and returns a fresh
   * view model on every call.
   */
  @Override
  public NotificationsViewModel get() {
    return newInstance(notificationRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new NotificationsViewModel_Factory(notificationRepositoryProvider, samajRepositoryProvider);
  }

  public static NotificationsViewModel newInstance(NotificationRepository notificationRepository,
      SamajRepository samajRepository) {
    return new NotificationsViewModel(notificationRepository, samajRepository);
  }
}
