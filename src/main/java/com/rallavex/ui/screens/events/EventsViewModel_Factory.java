/*
 * Builds EventsViewModel objects for dependency injection. create() keeps providers for an
 * EventRepository and a SamajRepository. Each get() call draws one value from each provider and
 * passes both to newInstance, which constructs a new view model.
 */
package com.rallavex.ui.screens.events;

import com.rallavex.data.repository.EventRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public EventsViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  /**
   * The EventRepository is resolved before the SamajRepository. Nothing is cached, so every call
   * gives a distinct EventsViewModel.
   */
  @Override
  public EventsViewModel get() {
    return newInstance(eventRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static EventsViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new EventsViewModel_Factory(eventRepositoryProvider, samajRepositoryProvider);
  }

  public static EventsViewModel newInstance(EventRepository eventRepository,
      SamajRepository samajRepository) {
    return new EventsViewModel(eventRepository, samajRepository);
  }
}
