package com.rallavex.prayer

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The auto-silent settings, the chosen mosque's jamaat and the ringer mode to restore. */
class PrayerPreferences @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Every key below lives in this one private file.
     */
    private val prefs = context.getSharedPreferences("prayer_prefs", Context.MODE_PRIVATE)

    // The first read loads the file from disk, so it stays off the main thread.
    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    /**
     * Off by default, so a fresh install silences nothing.
     */
    suspend fun isAutoSilentEnabled(): Boolean = io { prefs.getBoolean(KEY_AUTO_SILENT, false) }

    suspend fun setAutoSilentEnabled(enabled: Boolean) = io {
        // apply updates the in-memory copy at once and writes to disk later, so a read right after
        // sees the new value.
        prefs.edit().putBoolean(KEY_AUTO_SILENT, enabled).apply()
    }

    suspend fun getSelectedMosqueId(): String? = io { prefs.getString(KEY_MOSQUE_ID, null) }

    suspend fun getSelectedJamaat(): MosqueJamaat? = io {
        // Without a mosque id there is no jamaat at all; a missing name reads as empty, and
        // missing times stay null.
        prefs.getString(KEY_MOSQUE_ID, null)?.let { id ->
            MosqueJamaat(
                mosqueId = id,
                mosqueName = prefs.getString(KEY_MOSQUE_NAME, null).orEmpty(),
                fajr = prefs.getString(KEY_FAJR, null),
                dhuhr = prefs.getString(KEY_DHUHR, null),
                asr = prefs.getString(KEY_ASR, null),
                maghrib = prefs.getString(KEY_MAGHRIB, null),
                isha = prefs.getString(KEY_ISHA, null),
                jumma = prefs.getString(KEY_JUMMA, null),
            )
        }
    }

    suspend fun setSelectedMosque(jamaat: MosqueJamaat) = io {
        // A null time removes its key, so a cleared jamaat reads back as null, not a stale time.
        prefs.edit()
            .putString(KEY_MOSQUE_ID, jamaat.mosqueId)
            .putString(KEY_MOSQUE_NAME, jamaat.mosqueName)
            .putString(KEY_FAJR, jamaat.fajr)
            .putString(KEY_DHUHR, jamaat.dhuhr)
            .putString(KEY_ASR, jamaat.asr)
            .putString(KEY_MAGHRIB, jamaat.maghrib)
            .putString(KEY_ISHA, jamaat.isha)
            .putString(KEY_JUMMA, jamaat.jumma)
            .apply()
    }

    /** How long the phone stays silent from each jamaat. No screen sets it, so the default holds. */
    suspend fun getSilentWindowMinutes(): Int = io {
        // Twenty minutes until a value is stored under the key.
        prefs.getInt(KEY_WINDOW_MINUTES, DEFAULT_WINDOW_MINUTES)
    }

    suspend fun rememberRingerMode(mode: Int) = io {
        prefs.edit().putInt(KEY_RINGER_MODE, mode).apply()
    }

    suspend fun previousRingerMode(): Int? = io {
        // contains separates never stored (null) from a stored mode, so the 0 default is never
        // returned.
        if (prefs.contains(KEY_RINGER_MODE)) prefs.getInt(KEY_RINGER_MODE, 0) else null
    }

    private companion object {
        const val DEFAULT_WINDOW_MINUTES = 20
        const val KEY_AUTO_SILENT = "auto_silent"
        const val KEY_MOSQUE_ID = "mosque_id"
        const val KEY_MOSQUE_NAME = "mosque_name"
        const val KEY_FAJR = "fajr"
        const val KEY_DHUHR = "dhuhr"
        const val KEY_ASR = "asr"
        const val KEY_MAGHRIB = "maghrib"
        const val KEY_ISHA = "isha"
        const val KEY_JUMMA = "jumma"
        const val KEY_WINDOW_MINUTES = "silent_window_minutes"
        const val KEY_RINGER_MODE = "previous_ringer_mode"
    }
}
