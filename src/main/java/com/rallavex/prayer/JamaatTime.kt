package com.rallavex.prayer

/** A prayer's scheduled congregation time, as minutes since local midnight. */
data class JamaatTime(val prayer: Prayer, val minuteOfDay: Int) {
    /** Bangla-digit 24h "HH:mm", e.g. ১৩:৩০. */
    val display: String
        get() = toBanglaDigits("%02d:%02d".format(minuteOfDay / 60, minuteOfDay % 60))
}
