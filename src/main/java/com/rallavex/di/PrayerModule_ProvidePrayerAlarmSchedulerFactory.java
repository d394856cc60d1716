/*
 * Yields a PrayerAlarmScheduler by taking a Context from the injected provider and passing it to
 * the PrayerModule singleton's providePrayerAlarmScheduler method. create builds the factory for a
 * component, and the static method lets callers that already hold a Context skip the provider.
 */
package com.rallavex.di;

import android.content.Context;

import com.rallavex.prayer.PrayerAlarmScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrayerModule_ProvidePrayerAlarmSchedulerFactory implements Factory<PrayerAlarmScheduler> {
  private final Provider<Context> contextProvider;

  public PrayerModule_ProvidePrayerAlarmSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrayerAlarmScheduler get() {
    return providePrayerAlarmScheduler(contextProvider.get());
  }

  public static PrayerModule_ProvidePrayerAlarmSchedulerFactory create(
      Provider<Context> contextProvider) {
    return new PrayerModule_ProvidePrayerAlarmSchedulerFactory(contextProvider);
  }

  public static PrayerAlarmScheduler providePrayerAlarmScheduler(Context context) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // here, so the null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(PrayerModule.INSTANCE.providePrayerAlarmScheduler(context));
  }
}
