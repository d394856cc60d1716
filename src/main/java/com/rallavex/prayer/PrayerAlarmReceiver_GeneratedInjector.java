/*
 * Declares the one method a component uses to fill a PrayerAlarmReceiver's injected fields.
 */
package com.rallavex.prayer;

public interface PrayerAlarmReceiver_GeneratedInjector {
  void injectPrayerAlarmReceiver(PrayerAlarmReceiver prayerAlarmReceiver);
}
