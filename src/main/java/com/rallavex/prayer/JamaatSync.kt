package com.rallavex.prayer

import com.rallavex.data.model.Mosque
import javax.inject.Inject
import javax.inject.Singleton

/**
 * When the mosque data refreshes, a selected mosque's jamaat may change. If it did, update the
 * saved jamaat and re-schedule the silence alarms; otherwise leave everything untouched.
 */
@Singleton
class JamaatSync @Inject constructor(
    private val preferences: PrayerPreferences,
    private val scheduler: PrayerAlarmScheduler,
) {
    /** The mosque picked as "my mosque", whose jamaat the alarms follow. */
    suspend fun selectedMosqueId(): String? = preferences.getSelectedMosqueId()

    suspend fun refresh(mosques: List<Mosque>) {
        val id = preferences.getSelectedMosqueId() ?: return
        val mosque = mosques.find { it.id == id } ?: return
        val fresh = mosque.toJamaat()
        // Unchanged times return here, so an ordinary refresh neither rewrites preferences nor
        // re-arms alarms.
        if (preferences.getSelectedJamaat() == fresh) return

        // The saved jamaat is updated even when auto-silent is off, so enabling it later uses
        // current times.
        preferences.setSelectedMosque(fresh)
        if (preferences.isAutoSilentEnabled()) {
            scheduler.scheduleFor(mosque, preferences.getSilentWindowMinutes())
        }
    }
}
