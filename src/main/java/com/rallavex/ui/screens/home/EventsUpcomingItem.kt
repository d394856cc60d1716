/*
 * Renders one lazy-list entry for the upcoming event: a label-style heading, a 4 dp gap, then a
 * full-size event card whose click calls the supplied callback.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.SamajEvent
import com.rallavex.ui.screens.events.EventCard

@Composable
internal fun LazyItemScope.EventsUpcomingItem(
    event: SamajEvent,
    onOpenEvents: () -> Unit,
) {
    Text(
        stringResource(R.string.events_upcoming),
        style = MaterialTheme.typography.labelLarge,
    )
    Spacer(Modifier.height(4.dp))
    // compact = false requests the full card layout, and the callback takes no argument, so the
    // card does not report which event was tapped.
    EventCard(event, compact = false, onClick = onOpenEvents)
}
