package com.rallavex.prayer

/** The five daily prayers plus Friday Jumma, with Bangla names. */
enum class Prayer(val bangla: String) {
    FAJR("ফজর"),
    DHUHR("যোহর"),
    ASR("আসর"),
    MAGHRIB("মাগরিব"),
    ISHA("এশা"),
    /**
     * Listed after the five daily prayers; Jumma is the Friday congregation.
     */
    JUMMA("জুমা"),
}
