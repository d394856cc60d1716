/*
 * Registers SamajGateViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * contributes the injected instance to a ViewModel map. KeyModule contributes true to a Boolean
 * map that marks the class as present.
 */
package com.rallavex.ui.screens.samaj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SamajGateViewModel_HiltModules {
  private SamajGateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SamajGateViewModel.class)
    public abstract ViewModel binds(SamajGateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SamajGateViewModel.class)
    public static boolean provide() {
      // The value is always true. The class key is what distinguishes this entry.
      return true;
    }
  }
}
