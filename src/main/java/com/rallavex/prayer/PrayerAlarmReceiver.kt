package com.rallavex.prayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Silences the phone at a jamaat, restores the ringer when its window ends, then re-arms. */
@AndroidEntryPoint(BroadcastReceiver::class)
class PrayerAlarmReceiver : Hilt_PrayerAlarmReceiver() {

    @Inject lateinit var silentModeManager: SilentModeManager
    @Inject lateinit var preferences: PrayerPreferences
    @Inject lateinit var scheduler: PrayerAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the lateinit fields first; reading any of them before this would throw.
        super.onReceive(context, intent)
        val action = intent.action
        // Any other action returns before goAsync, so nothing is held open for it.
        if (action != PrayerAlarmScheduler.ACTION_SILENCE && action != PrayerAlarmScheduler.ACTION_RESTORE) return
        // As in BootRescheduleReceiver: the suspend reads outlive onReceive, and finish always runs.
        val pending = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                // An alarm left from before auto-silent was turned off does nothing.
                if (!preferences.isAutoSilentEnabled()) return@launch
                // Without a chosen mosque there is nothing to silence and nothing to re-arm.
                val jamaat = preferences.getSelectedJamaat() ?: return@launch
                val window = preferences.getSilentWindowMinutes()
                if (action == PrayerAlarmScheduler.ACTION_SILENCE) {
                    // Without exact-alarm access the alarm may come late; past the window the
                    // phone is left as it is.
                    if (PrayerSchedule.currentWindow(jamaat, window) != null) silentModeManager.silence()
                } else if (silentModeManager.isSilent()) {
                    // Restores only while the phone is still silent, so a ringer the user changed
                    // during the window is left alone.
                    silentModeManager.restore()
                }
                // Each alarm fires once, so the slot is armed again for its next occurrence.
                scheduler.scheduleFor(jamaat, window)
            } finally {
                pending.finish()
            }
        }
    }
}
