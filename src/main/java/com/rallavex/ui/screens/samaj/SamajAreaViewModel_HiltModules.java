/*
 * Registers SamajAreaViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * adds the injected instance to a ViewModel map. KeyModule adds true to a Boolean map that records
 * the class as present.
 */
package com.rallavex.ui.screens.samaj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SamajAreaViewModel_HiltModules {
  private SamajAreaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SamajAreaViewModel.class)
    public abstract ViewModel binds(SamajAreaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SamajAreaViewModel.class)
    public static boolean provide() {
      // A constant value, so only the class key under which it is stored matters.
      return true;
    }
  }
}
