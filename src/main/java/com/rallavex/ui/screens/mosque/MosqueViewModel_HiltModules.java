/*
 * Registers MosqueViewModel under its class key twice, once as a ViewModel binding and once as a
 * true flag; both modules must use the same key.
 */
package com.rallavex.ui.screens.mosque;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MosqueViewModel_HiltModules {
  private MosqueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MosqueViewModel.class)
    public abstract ViewModel binds(MosqueViewModel vm);
  }

  /**
   * The private constructor and the static provide mean this module is never instantiated.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MosqueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
