/*
 * Registers FundDetailViewModel in Hilt's view-model maps. BindsModule maps the class key to the
 * injected instance, typed as ViewModel. KeyModule puts true under the same LazyClassKey, which
 * marks the class as present.
 */
package com.rallavex.ui.screens.funds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FundDetailViewModel_HiltModules {
  /**
   * The private constructor means this outer class is never instantiated; it only groups the two
   * modules.
   */
  private FundDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FundDetailViewModel.class)
    public abstract ViewModel binds(FundDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FundDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
