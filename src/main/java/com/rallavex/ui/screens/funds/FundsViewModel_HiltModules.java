/*
 * Registers FundsViewModel in Hilt's view-model maps. BindsModule maps the class key to the
 * injected instance, typed as ViewModel. KeyModule stores true under the same LazyClassKey, which
 * marks the class as present.
 */
package com.rallavex.ui.screens.funds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundsViewModel_HiltModules {
  /**
   * The private constructor means this class only serves as a container for the nested modules.
   */
  private FundsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundsViewModel.class)
    public abstract ViewModel binds(FundsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
