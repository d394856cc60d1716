/*
 * Registers QurbaniViewModel in two Dagger map multibindings keyed by its class. BindsModule puts
 * the injected instance into a ViewModel map. KeyModule puts true into a Boolean map that marks
 * the class as present.
 */
package com.rallavex.ui.screens.qurbani;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QurbaniViewModel_HiltModules {
  private QurbaniViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QurbaniViewModel.class)
    public abstract ViewModel binds(QurbaniViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QurbaniViewModel.class)
    public static boolean provide() {
      // The value is a constant, so only the class key carries information.
      return true;
    }
  }
}
