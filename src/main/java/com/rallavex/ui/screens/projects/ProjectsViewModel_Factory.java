/*
 * Creates ProjectsViewModel objects from a SamajRepository and a ProjectRepository. Both are
 * fetched from their stored providers on each get() call and passed to newInstance, which calls
 * the constructor.
 */
package com.rallavex.ui.screens.projects;

import com.rallavex.data.repository.ProjectRepository;
import com.rallavex.data.repository.SamajRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectsViewModel_Factory implements Factory<ProjectsViewModel> {
  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<ProjectRepository> projectRepositoryProvider;

  public ProjectsViewModel_Factory(Provider<SamajRepository> samajRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.projectRepositoryProvider = projectRepositoryProvider;
  }

  @Override
  public ProjectsViewModel get() {
    // The samaj repository comes first here, matching this constructor; that is the reverse of
    // ProjectDetailViewModel's order, so argument lists cannot be copied between these factories
    // without reordering.
    return newInstance(samajRepositoryProvider.get(), projectRepositoryProvider.get());
  }

  public static ProjectsViewModel_Factory create(
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<ProjectRepository> projectRepositoryProvider) {
    return new ProjectsViewModel_Factory(samajRepositoryProvider, projectRepositoryProvider);
  }

  /**
   * Builds the view model straight from existing repositories, skipping the providers.
   */
  public static ProjectsViewModel newInstance(SamajRepository samajRepository,
      ProjectRepository projectRepository) {
    return new ProjectsViewModel(samajRepository, projectRepository);
  }
}
