/*
 * Shows an event's type as the text that eventTypeLabel maps it to.
 */
package com.rallavex.ui.screens.events

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.SamajEvent

@Composable
internal fun EventCardTypeLabel(event: SamajEvent) {
    Text(eventTypeLabel(event.type))
}
