/*
 * Re-arms silence alarms after boot when auto-silent is on and a jamaat is saved; goAsync keeps
 * the broadcast alive while a background coroutine reads preferences and schedules.
 */
package com.rallavex.prayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(BroadcastReceiver::class)
class BootRescheduleReceiver : Hilt_BootRescheduleReceiver() {

    @Inject lateinit var preferences: PrayerPreferences
    @Inject lateinit var scheduler: PrayerAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base injects the fields here.
        super.onReceive(context, intent)
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // The returned result must be finished, or the broadcast stays pending.
        val pending = goAsync()
        CoroutineScope(Dispatchers.Default).launch {
            try {
                if (preferences.isAutoSilentEnabled()) {
                    // No saved jamaat means nothing to schedule; this early return still reaches
                    // the finally block.
                    val selected = preferences.getSelectedJamaat() ?: return@launch
                    scheduler.scheduleFor(selected, preferences.getSilentWindowMinutes())
                }
            } finally {
                pending.finish()
            }
        }
    }
}
