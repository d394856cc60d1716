/*
 * Supplies the app-wide Dagger component and fills RallaVexApp's fields from it.
 * generatedComponent and hiltInternalInject both go through the one ApplicationComponentManager
 * field, so every caller reaches the same component.
 */
package com.rallavex;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RallaVexApp. It owns the singleton component, built on first use with this
 * application as its context, and injects the application before its own onCreate runs.
 */
public abstract class Hilt_RallaVexApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule is how bindings that ask for an @ApplicationContext Context, such
      // as the repositories' and finders' contexts, receive this application.
      return DaggerRallaVexApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RallaVexApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so a RallaVexApp.onCreate that calls super first
    // already has its injected fields set.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes any later call a no-op, so the fields are injected at most once.
    if (!injected) {
      injected = true;
      ((RallaVexApp_GeneratedInjector) generatedComponent()).injectRallaVexApp(UnsafeCasts.<RallaVexApp>unsafeCast(this));
    }
  }
}
