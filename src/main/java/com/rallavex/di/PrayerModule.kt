/*
 * Provides the prayer objects as app-wide singletons built on the application Context.
 * SilentModeManager is handed the PrayerPreferences from this same module, so it and the receivers
 * that inject PrayerPreferences read and write one instance.
 */
package com.rallavex.di

import android.content.Context
import com.rallavex.prayer.PrayerAlarmScheduler
import com.rallavex.prayer.PrayerPreferences
import com.rallavex.prayer.SilentModeManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** One of each for the whole app: the receivers, JamaatSync and the mosque screen share them. */
@Module
@InstallIn(SingletonComponent::class)
object PrayerModule {

    /**
     * The application Context is used, not an Activity's, so these long-lived singletons hold no
     * screen alive.
     */
    @Provides
    @Singleton
    fun providePrayerPreferences(@ApplicationContext context: Context): PrayerPreferences =
        PrayerPreferences(context)

    @Provides
    @Singleton
    fun providePrayerAlarmScheduler(@ApplicationContext context: Context): PrayerAlarmScheduler =
        PrayerAlarmScheduler(context)

    /**
     * Dagger resolves preferences through providePrayerPreferences above, so the manager gets the
     * shared singleton.
     */
    @Provides
    @Singleton
    fun provideSilentModeManager(
        @ApplicationContext context: Context,
        preferences: PrayerPreferences,
    ): SilentModeManager = SilentModeManager(context, preferences)
}
