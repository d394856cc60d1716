/*
 * Registers NeedyListViewModel in two multibinding maps keyed by its class. BindsModule maps the
 * concrete view model to the ViewModel type, and KeyModule puts a true flag under the same class
 * key, so both maps agree on which view model classes exist.
 */
package com.rallavex.ui.screens.welfare;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NeedyListViewModel_HiltModules {
  private NeedyListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NeedyListViewModel.class)
    public abstract ViewModel binds(NeedyListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NeedyListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
