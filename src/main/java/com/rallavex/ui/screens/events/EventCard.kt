package com.rallavex.ui.screens.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.SamajEvent

/**
 * One event: its type, title, local date and time, place and (unless [compact]) description. A past
 * event is drawn on the muted surface; with [onClick] the whole card is clickable.
 */
@Composable
fun EventCard(
    event: SamajEvent,
    isPast: Boolean = false,
    compact: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Past events sit on the muted surfaceVariant container, and the rest keep the default card
    // colours.
    val colors = if (isPast) {
        CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    } else {
        CardDefaults.cardColors()
    }
    val content: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Text in the type label that sets no style of its own takes the small,
            // primary-coloured style from here.
            ProvideTextStyle(MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.primary)) {
                EventCardTypeLabel(event)
            }
            Text(event.title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            // When startAt does not parse, it is shown as sent rather than left blank.
            Text(parseIso(event.startAt)?.let { banglaDateTime(it) } ?: event.startAt, style = MaterialTheme.typography.bodyMedium)
            event.location?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            // The description is skipped in compact mode, when it is blank, or when it only
            // repeats the title.
            if (!compact && event.description.isNotBlank() && event.description != event.title) {
                Text(event.description, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
    // Only the onClick overload makes the card clickable; without a handler it stays a plain card.
    if (onClick != null) {
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = colors) { content() }
    } else {
        Card(modifier = Modifier.fillMaxWidth(), colors = colors) { content() }
    }
}
