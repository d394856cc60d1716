package com.rallavex.ui.screens.events

import com.rallavex.prayer.toBanglaDigits
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the backend's ISO instant ("2024-05-01T12:30:00.000Z", UTC) down to the second; null when
 * it does not parse.
 */
fun parseIso(iso: String): Date? = runCatching {
    // Each call builds a fresh formatter, since SimpleDateFormat is not safe to share across
    // threads. take(19) keeps "2024-05-01T12:30:00" and drops the milliseconds and the "Z", so the
    // UTC zone is set here instead.
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(iso.take(19))
}.getOrNull()

/**
 * Indexed by Calendar.MONTH, which counts from 0 for January.
 */
private val BANGLA_MONTHS = listOf(
    "জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
    "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর",
)

/** The event types the create dialog offers, in its chip order, with their labels. */
val EVENT_TYPES = linkedMapOf(
    "MEETING" to "সভা",
    "WAZ_MAHFIL" to "ওয়াজ মাহফিল",
    "EID" to "ঈদ",
    "SPORTS" to "খেলাধুলা",
    "OTHER" to "অন্যান্য",
)

/** A type the app does not know shows as sent. */
fun eventTypeLabel(type: String): String = EVENT_TYPES[type] ?: type

/** Local date and 24-hour time in Bangla, e.g. "৫ মে ২০২৪ · ১৮:৩০"; " ·" parts the date from the time. */
fun banglaDateTime(date: Date): String {
    // The calendar uses the device's default zone, so a UTC instant shows in local time.
    val cal = Calendar.getInstance().apply { time = date }
    val day = cal.get(Calendar.DAY_OF_MONTH).toBanglaDigits()
    val month = BANGLA_MONTHS[cal.get(Calendar.MONTH)]
    val year = cal.get(Calendar.YEAR).toBanglaDigits()
    // Zero-padding happens before the digit swap, so 18:05 becomes "১৮:০৫" with its zero kept.
    val clock = "%02d:%02d".format(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)).toBanglaDigits()
    return "$day $month $year · $clock"
}
