/*
 * Registers HomeFeedViewModel in Hilt's view-model maps. BindsModule maps the class key to the
 * injected instance, typed as ViewModel. KeyModule stores true under the same LazyClassKey, which
 * marks the class as present.
 */
package com.rallavex.ui.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeFeedViewModel_HiltModules {
  /**
   * The private constructor means this outer class is never instantiated; it only holds the
   * modules.
   */
  private HomeFeedViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeFeedViewModel.class)
    public abstract ViewModel binds(HomeFeedViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeFeedViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
