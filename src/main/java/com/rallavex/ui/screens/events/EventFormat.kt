package com.rallavex.ui.screens.events

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the backend's ISO instant ("2024-05-01T12:30:00.000Z", UTC) down to the second; null when
 * it does not parse.
 */
fun parseIso(iso: String): Date? = runCatching {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(iso.take(19))
}.getOrNull()
