/*
 * Builds a PrayerAlarmScheduler straight from its constructor, using a Context drawn from the
 * provider, and makes a new scheduler on each get call.
 */
package com.rallavex.prayer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayerAlarmScheduler_Factory implements Factory<PrayerAlarmScheduler> {
  private final Provider<Context> contextProvider;

  public PrayerAlarmScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrayerAlarmScheduler get() {
    return newInstance(contextProvider.get());
  }

  public static PrayerAlarmScheduler_Factory create(Provider<Context> contextProvider) {
    return new PrayerAlarmScheduler_Factory(contextProvider);
  }

  /**
   * This can be used without a provider when a Context is already at hand, and the constructor
   * call needs no null check.
   */
  public static PrayerAlarmScheduler newInstance(Context context) {
    return new PrayerAlarmScheduler(context);
  }
}
