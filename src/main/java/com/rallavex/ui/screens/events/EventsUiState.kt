package com.rallavex.ui.screens.events

import com.rallavex.data.model.SamajEvent
import java.util.Date

data class EventsUiState(
    val isLoading: Boolean = true,
    val events: List<SamajEvent> = emptyList(),
    val errorMessage: String? = null,
    val canCreate: Boolean = false,
    val message: String? = null
) {
    /**
     * An event whose startAt cannot be parsed counts as upcoming. Each getter call re-filters the
     * list against one new Date, so results move with the clock.
     */
    val upcoming: List<SamajEvent>
        get() = Date().let { now ->
            events.filter { (parseIso(it.startAt) ?: now) >= now }
        }

    /**
     * Reversed so that, if events arrive ascending by start time, the most recent past event comes
     * first.
     */
    val past: List<SamajEvent>
        get() = Date().let { now ->
            events.filter { (parseIso(it.startAt) ?: now) < now }
        }.reversed()
}
