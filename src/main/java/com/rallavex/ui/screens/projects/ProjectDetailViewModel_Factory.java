/*
 * Creates ProjectDetailViewModel objects from four repositories, a SessionManager and a
 * SavedStateHandle. The constructor and create() store the six providers without calling them.
 * Each get() call then asks all six providers for a value and passes the results to newInstance,
 * the single place in this factory that calls the constructor. Nothing is cached here, so two
 * get() calls produce two distinct view models.
 */
package com.rallavex.ui.screens.projects;

import androidx.lifecycle.SavedStateHandle;

import com.rallavex.data.local.SessionManager;
import com.rallavex.data.repository.ProjectRepository;
import com.rallavex.data.repository.ReceiptRepository;
import com.rallavex.data.repository.SamajRepository;
import com.rallavex.data.repository.UploadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProjectDetailViewModel_Factory implements Factory<ProjectDetailViewModel> {
  private final Provider<ProjectRepository> projectRepositoryProvider;

  private final Provider<SamajRepository> samajRepositoryProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the androidx SavedStateHandle, the key-value state holder passed to the view model
   * alongside its repositories.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ProjectDetailViewModel_Factory(Provider<ProjectRepository> projectRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.projectRepositoryProvider = projectRepositoryProvider;
    this.samajRepositoryProvider = samajRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProjectDetailViewModel get() {
    // Arguments follow the constructor's order: the project, samaj, upload and receipt
    // repositories, then the session manager and saved state. Java evaluates them left to right,
    // so if one provider throws, the later ones are never asked.
    return newInstance(projectRepositoryProvider.get(), samajRepositoryProvider.get(), uploadRepositoryProvider.get(), receiptRepositoryProvider.get(), sessionManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static ProjectDetailViewModel_Factory create(
      Provider<ProjectRepository> projectRepositoryProvider,
      Provider<SamajRepository> samajRepositoryProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProjectDetailViewModel_Factory(projectRepositoryProvider, samajRepositoryProvider, uploadRepositoryProvider, receiptRepositoryProvider, sessionManagerProvider, savedStateHandleProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model without providers;
   * this parameter list must stay in step with the constructor's.
   */
  public static ProjectDetailViewModel newInstance(ProjectRepository projectRepository,
      SamajRepository samajRepository, UploadRepository uploadRepository,
      ReceiptRepository receiptRepository, SessionManager sessionManager,
      SavedStateHandle savedStateHandle) {
    return new ProjectDetailViewModel(projectRepository, samajRepository, uploadRepository, receiptRepository, sessionManager, savedStateHandle);
  }
}
