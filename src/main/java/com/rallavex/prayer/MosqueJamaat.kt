package com.rallavex.prayer

/** A user's chosen mosque with its jamaat times. */
data class MosqueJamaat(
    val mosqueId: String,
    val mosqueName: String,
    val fajr: String? = null,
    val dhuhr: String? = null,
    val asr: String? = null,
    val maghrib: String? = null,
    val isha: String? = null,
    val jumma: String? = null,
)
