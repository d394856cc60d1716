package com.rallavex.prayer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.rallavex.data.model.Mosque
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject

/**
 * Arms one alarm per jamaat slot at its start (silence) and one at start + window (restore), each
 * at its next occurrence. The receiver re-arms after every alarm, so each day's times follow.
 */
class PrayerAlarmScheduler @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Looked up from the application context on each use; nothing is cached.
     */
    private val alarmManager get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Exact alarms need the user's grant from API 31 on; below that they are always allowed. */
    fun canScheduleExactAlarms(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()

    /** The system screen granting exact alarms, or null where no such screen exists. */
    fun exactAlarmSettingsIntent(): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The package URI opens the grant screen on this app's own entry; NEW_TASK lets it
            // start from a non-activity context.
            Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            null
        }

    /**
     * Converts to the jamaat first, so both overloads follow the same rules.
     */
    fun scheduleFor(mosque: Mosque, windowMinutes: Int) = scheduleFor(mosque.toJamaat(), windowMinutes)

    fun scheduleFor(jamaat: MosqueJamaat, windowMinutes: Int) {
        // Slots whose time was removed must not keep an old alarm.
        cancelAll()
        // One shared instant for every slot, so all searches in this pass compare against the same
        // now.
        val now = Calendar.getInstance()
        for (slot in 0 until SLOTS) {
            nextTrigger(jamaat, slot, 0, now)?.let { arm(it, pendingIntent(slot, ACTION_SILENCE)) }
            // Searched on its own: inside a window the silence moves to tomorrow but today's
            // restore is still ahead.
            nextTrigger(jamaat, slot, windowMinutes, now)?.let { arm(it, pendingIntent(slot, ACTION_RESTORE)) }
        }
    }

    fun cancelAll() {
        for (slot in 0 until SLOTS) {
            alarmManager.cancel(pendingIntent(slot, ACTION_SILENCE))
            alarmManager.cancel(pendingIntent(slot, ACTION_RESTORE))
        }
    }

    private fun arm(triggerAt: Long, operation: PendingIntent) {
        // Otherwise an inexact alarm is set and may fire late; the receiver checks the window
        // before silencing.
        if (canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
        }
    }

    /**
     * The first moment after [now] that is the slot's jamaat plus [offsetMinutes]. Each day is
     * asked on its own because Friday's midday slot is Jumma; yesterday is included since a late
     * jamaat's window can end after midnight.
     */
    private fun nextTrigger(jamaat: MosqueJamaat, slot: Int, offsetMinutes: Int, now: Calendar): Long? {
        // Nine days, from yesterday to a week ahead, so a slot held only on some weekdays, such as
        // Jumma, still finds its next day.
        for (day in -1..7) {
            val date = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, day) }
            val time = PrayerSchedule.timesFor(jamaat, date).firstOrNull { slotOf(it.prayer) == slot } ?: continue
            // Counting minutes from midnight, rather than setting hour and minute, lets an offset
            // past the day's end roll into the next day.
            date.set(Calendar.HOUR_OF_DAY, 0)
            date.set(Calendar.MINUTE, 0)
            date.set(Calendar.SECOND, 0)
            date.set(Calendar.MILLISECOND, 0)
            // Example: Isha at 23:50 is minute 1430; with a 20-minute window that is 1450, which
            // lands at 00:10 the next day.
            date.add(Calendar.MINUTE, time.minuteOfDay + offsetMinutes)
            // Strictly after: a trigger equal to now moves on to the next day.
            if (date.after(now)) return date.timeInMillis
        }
        // Null when no day in the range has a time for this slot; scheduleFor then arms nothing
        // for it.
        return null
    }

    // Jumma takes Dhuhr's slot, so a Friday alarm replaces the weekday one.
    private fun slotOf(prayer: Prayer): Int = if (prayer == Prayer.JUMMA) Prayer.DHUHR.ordinal else prayer.ordinal

    private fun pendingIntent(slot: Int, action: String): PendingIntent {
        val intent = Intent(context, PrayerAlarmReceiver::class.java).setAction(action)
        // Slot 2 gives 4 for silence and 5 for restore; the codes never overlap, so cancelAll can
        // rebuild and cancel exactly these intents.
        val requestCode = slot * 2 + if (action == ACTION_SILENCE) 0 else 1
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    companion object {
        const val ACTION_SILENCE = "com.rallavex.prayer.action.SILENCE"
        const val ACTION_RESTORE = "com.rallavex.prayer.action.RESTORE"

        // Fajr, Dhuhr/Jumma, Asr, Maghrib, Isha.
        private const val SLOTS = 5
    }
}
