/*
 * Registers AdminTableViewModel in two class-keyed multibinding maps. BindsModule maps the class
 * to the view model itself, typed as ViewModel. KeyModule maps the same class key to true, which
 * records that an entry for this class exists.
 */
package com.rallavex.ui.screens.admin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdminTableViewModel_HiltModules {
  private AdminTableViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdminTableViewModel.class)
    public abstract ViewModel binds(AdminTableViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdminTableViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
