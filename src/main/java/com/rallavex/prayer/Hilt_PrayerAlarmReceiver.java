package com.rallavex.prayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of PrayerAlarmReceiver. The system creates receivers itself, so the fields are
 * injected on the first onReceive; the subclass calls super.onReceive before using them.
 */
public abstract class Hilt_PrayerAlarmReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // The volatile flag skips the lock once injection is done; the second check stops two
    // concurrent onReceive calls from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((PrayerAlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPrayerAlarmReceiver(UnsafeCasts.<PrayerAlarmReceiver>unsafeCast(this));
          // Set only after injection returns, so a throw leaves it false and the next onReceive
          // tries again.
          injected = true;
        }
      }
    }
  }
}
