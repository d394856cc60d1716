/*
 * Registers EventsViewModel in two class-keyed multibinding maps. BindsModule maps the class to
 * the view model, typed as ViewModel. KeyModule maps the same class key to true, marking that this
 * class has an entry.
 */
package com.rallavex.ui.screens.events;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EventsViewModel_HiltModules {
  private EventsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EventsViewModel.class)
    public abstract ViewModel binds(EventsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EventsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
