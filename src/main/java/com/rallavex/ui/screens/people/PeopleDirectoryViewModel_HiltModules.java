/*
 * Lists PeopleDirectoryViewModel in two maps keyed by its class: BindsModule contributes the view
 * model itself as a ViewModel, and KeyModule contributes a constant true.
 */
package com.rallavex.ui.screens.people;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PeopleDirectoryViewModel_HiltModules {
  private PeopleDirectoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PeopleDirectoryViewModel.class)
    public abstract ViewModel binds(PeopleDirectoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the presence of the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PeopleDirectoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
