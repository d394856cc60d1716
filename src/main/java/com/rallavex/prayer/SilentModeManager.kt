package com.rallavex.prayer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Switches the ringer to silent and later restores it. */
@Singleton
class SilentModeManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: PrayerPreferences,
) {
    private val audioManager get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val notificationManager
        get() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun dndAccessGranted(): Boolean = notificationManager.isNotificationPolicyAccessGranted

    /** Intent to the system screen where the user grants DND access to the app. */
    fun dndSettingsIntent(): Intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Saves the current ringer mode and goes silent. No-op without DND access. */
    suspend fun silence(): Boolean {
        // Changing the ringer into or out of silent needs Do Not Disturb policy access on newer
        // Android. Returning false lets the caller send the user to dndSettingsIntent() instead of
        // failing.
        if (!dndAccessGranted()) return false
        val current = audioManager.ringerMode
        // Saving only when not already silent keeps a second silence() call from overwriting the
        // saved mode with silent. Otherwise restore() would leave the phone muted.
        if (current != AudioManager.RINGER_MODE_SILENT) {
            preferences.rememberRingerMode(current)
        }
        audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
        return true
    }

    /** Returns the ringer to the saved mode, or to normal if none was saved. */
    suspend fun restore(): Boolean {
        // Same access check as silence(). Without access the ringer is left unchanged and false is
        // returned.
        if (!dndAccessGranted()) return false
        val previous = preferences.previousRingerMode() ?: AudioManager.RINGER_MODE_NORMAL
        audioManager.ringerMode = previous
        return true
    }

    fun isSilent(): Boolean = audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT
}
