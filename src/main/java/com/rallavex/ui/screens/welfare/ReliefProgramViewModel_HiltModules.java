/*
 * Registers ReliefProgramViewModel in two multibinding maps keyed by its class. BindsModule maps
 * the concrete view model to the ViewModel type, and KeyModule places a true flag under the same
 * class key, so both maps list the same view model.
 */
package com.rallavex.ui.screens.welfare;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReliefProgramViewModel_HiltModules {
  private ReliefProgramViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReliefProgramViewModel.class)
    public abstract ViewModel binds(ReliefProgramViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReliefProgramViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
