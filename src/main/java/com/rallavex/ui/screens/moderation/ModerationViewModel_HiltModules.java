/*
 * Registers ModerationViewModel under its class key in two map bindings: BindsModule adds it as a
 * ViewModel, and KeyModule adds a true flag under the same key.
 */
package com.rallavex.ui.screens.moderation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModerationViewModel_HiltModules {
  private ModerationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; it only binds the subclass to the ViewModel type under this
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ModerationViewModel.class)
    public abstract ViewModel binds(ModerationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ModerationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
