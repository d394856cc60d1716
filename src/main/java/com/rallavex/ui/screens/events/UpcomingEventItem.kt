/*
 * Index-based item content for upcoming events: items[index] must be a SamajEvent or the cast
 * throws, and it is drawn with isPast false.
 */
package com.rallavex.ui.screens.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.SamajEvent

internal fun LazyListScope.UpcomingEventItem(
    items: List<Any?>
): (@Composable LazyItemScope.(Int) -> Unit) = { index ->
    val event = items[index] as SamajEvent
    EventCard(event, isPast = false)
}
