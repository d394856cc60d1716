/*
 * Registers SamajMembersViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * places the injected instance in a ViewModel map. KeyModule places true in a Boolean map that
 * records the class as present.
 */
package com.rallavex.ui.screens.samaj;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SamajMembersViewModel_HiltModules {
  private SamajMembersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SamajMembersViewModel.class)
    public abstract ViewModel binds(SamajMembersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SamajMembersViewModel.class)
    public static boolean provide() {
      // Constant true. Only the class key under which Dagger stores it distinguishes this entry.
      return true;
    }
  }
}
