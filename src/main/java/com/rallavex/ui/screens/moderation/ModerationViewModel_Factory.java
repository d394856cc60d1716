/*
 * Builds a ModerationViewModel from a feed repository and a samaj repository, each held as its own
 * Provider. The create method wraps both providers in a factory, and get resolves them and hands
 * the results to newInstance, which callers that already hold both repositories can also call
 * directly.
 */
package com.rallavex.ui.screens.moderation;

import com.rallavex.data.repository.FeedRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModerationViewModel_Factory implements Factory<ModerationViewModel> {
  private final Provider<FeedRepository> feedRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  public ModerationViewModel_Factory(Provider<FeedRepository> feedRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
  }

  /**
   * Resolves both providers on every call, so each call builds a separate ModerationViewModel;
   * whether the repositories are shared depends on the providers.
   */
  @Override
  public ModerationViewModel get() {
    return newInstance(feedRepositoryProvider.get(), samajRepositoryProvider.get());
  }

  public static ModerationViewModel_Factory create(
      Provider<FeedRepository> feedRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider) {
    return new ModerationViewModel_Factory(feedRepositoryProvider, samajRepositoryProvider);
  }

  public static ModerationViewModel newInstance(FeedRepository feedRepository,
      SamajRepository samajRepository) {
    return new ModerationViewModel(feedRepository, samajRepository);
  }
}
