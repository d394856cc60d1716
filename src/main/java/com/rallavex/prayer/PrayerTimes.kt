package com.rallavex.prayer

import com.rallavex.data.model.Mosque

/** Replaces the ASCII digits 0-9 with Bengali digits; other characters are kept. */
fun String.toBanglaDigits(): String {
    val digits = charArrayOf('০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯')
    // ch - '0' maps '0'..'9' to indices 0..9 of the digits array.
    return map { ch -> if (ch in '0'..'9') digits[ch - '0'] else ch }.joinToString("")
}

fun Int.toBanglaDigits(): String = toString().toBanglaDigits()
fun Long.toBanglaDigits(): String = toString().toBanglaDigits()
/**
 * toLong truncates toward zero, so 3.9 becomes "৩".
 */
fun Double.toBanglaDigits(): String = toLong().toString().toBanglaDigits()

// Plain-call forms, as the screens call them: toBanglaDigits(year). The JVM name keeps them apart
// from the extensions, which compile to the same static signatures.
@JvmName("toBanglaDigitsOf") fun toBanglaDigits(value: String): String = value.toBanglaDigits()
@JvmName("toBanglaDigitsOf") fun toBanglaDigits(value: Int): String = value.toBanglaDigits()
@JvmName("toBanglaDigitsOf") fun toBanglaDigits(value: Long): String = value.toBanglaDigits()

/**
 * Parses "HH:MM" into minutes after midnight — the unit every jamaat
 * comparison works in. Returns null rather than throwing or defaulting to 0,
 * so a mangled value can never silently become "midnight".
 */
internal fun parseHhMm(value: String?): Int? {
    val parts = value?.trim()?.split(":") ?: return null
    // Input with no colon, or with more than one, fails here.
    if (parts.size != 2) return null
    val hour = parts[0].toIntOrNull() ?: return null
    val minute = parts[1].toIntOrNull() ?: return null
    // For example, "05:30" gives 330, while "24:00" and "7:75" give null.
    if (hour !in 0..23 || minute !in 0..59) return null
    return hour * 60 + minute
}

fun Mosque.toJamaat() = MosqueJamaat(
    mosqueId = id,
    mosqueName = name,
    fajr = fajrJamaat,
    dhuhr = dhuhrJamaat,
    asr = asrJamaat,
    maghrib = maghribJamaat,
    isha = ishaJamaat,
    jumma = jummaJamaat,
)
