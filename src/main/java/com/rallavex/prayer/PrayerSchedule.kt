package com.rallavex.prayer

import com.rallavex.data.model.Mosque
import java.util.Calendar

/** Pure schedule logic with no Android dependencies. */
object PrayerSchedule {

    /**
     * The day's jamaat times, sorted by clock time. Friday uses Jumma in place
     * of Dhuhr. Unparseable time strings are skipped rather than defaulted to 0.
     */
    fun timesFor(jamaat: MosqueJamaat, calendar: Calendar = Calendar.getInstance()): List<JamaatTime> {
        val isFriday = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY
        val midday = if (isFriday) {
            // If Jumma is missing or unparseable on a Friday, Dhuhr is used for the midday slot
            // instead.
            parseHhMm(jamaat.jumma)?.let { JamaatTime(Prayer.JUMMA, it) }
                ?: parseHhMm(jamaat.dhuhr)?.let { JamaatTime(Prayer.DHUHR, it) }
        } else {
            parseHhMm(jamaat.dhuhr)?.let { JamaatTime(Prayer.DHUHR, it) }
        }
        // Sorting by minute makes firstOrNull in the callers find the earliest match.
        return listOfNotNull(
            parseHhMm(jamaat.fajr)?.let { JamaatTime(Prayer.FAJR, it) },
            midday,
            parseHhMm(jamaat.asr)?.let { JamaatTime(Prayer.ASR, it) },
            parseHhMm(jamaat.maghrib)?.let { JamaatTime(Prayer.MAGHRIB, it) },
            parseHhMm(jamaat.isha)?.let { JamaatTime(Prayer.ISHA, it) },
        ).sortedBy { it.minuteOfDay }
    }

    fun timesFor(mosque: Mosque, calendar: Calendar = Calendar.getInstance()): List<JamaatTime> =
        timesFor(mosque.toJamaat(), calendar)

    /** The next jamaat still ahead of "now" today, or null once the day is done. */
    fun nextToday(mosque: Mosque, calendar: Calendar = Calendar.getInstance()): JamaatTime? {
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // The strict > means a jamaat starting in the current minute is already treated as past.
        // The search does not roll over to the next day.
        return timesFor(mosque, calendar).firstOrNull { it.minuteOfDay > now }
    }

    fun minutesUntil(time: JamaatTime, calendar: Calendar = Calendar.getInstance()): Int {
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // This is negative once the time has passed, since there is no wrap to tomorrow.
        return time.minuteOfDay - now
    }

    /** The jamaat whose entry window we are currently inside, if any. */
    fun currentWindow(
        mosque: Mosque,
        windowMinutes: Int,
        calendar: Calendar = Calendar.getInstance(),
    ): JamaatTime? = currentWindow(mosque.toJamaat(), windowMinutes, calendar)

    fun currentWindow(
        mosque: MosqueJamaat,
        windowMinutes: Int,
        calendar: Calendar = Calendar.getInstance(),
    ): JamaatTime? {
        val now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return timesFor(mosque, calendar).firstOrNull {
            // The window is half-open: a jamaat at 780 (13:00) with windowMinutes 10 matches now
            // 780 through 789. A zero or negative window never matches.
            now >= it.minuteOfDay && now < it.minuteOfDay + windowMinutes
        }
    }
}
