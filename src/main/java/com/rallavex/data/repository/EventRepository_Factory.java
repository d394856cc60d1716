/*
 * Supplies EventRepository instances. get() pulls an ApiService from the stored provider and
 * passes it to newInstance, which calls the repository constructor.
 */
package com.rallavex.data.repository;

import com.rallavex.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<ApiService> apiProvider;

  public EventRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call yields a new EventRepository because this factory keeps no instance.
   */
  @Override
  public EventRepository get() {
    return newInstance(apiProvider.get());
  }

  public static EventRepository_Factory create(Provider<ApiService> apiProvider) {
    return new EventRepository_Factory(apiProvider);
  }

  public static EventRepository newInstance(ApiService api) {
    return new EventRepository(api);
  }
}
