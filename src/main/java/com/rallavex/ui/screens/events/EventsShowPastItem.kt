/*
 * Adds one list row whose button flips the shared showPast flag; its label switches between a hide
 * text and a show text counting past events.
 */
package com.rallavex.ui.screens.events

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.rallavex.R
import com.rallavex.prayer.toBanglaDigits

internal fun LazyListScope.EventsShowPastItem(
    showPast: MutableState<Boolean>,
    state: EventsUiState
) {
    item {
        TextButton(
            onClick = { showPast.value = !showPast.value }
        ) {
            // Reading showPast.value here recomposes the label whenever the flag flips.
            Text(
                if (showPast.value) {
                    stringResource(R.string.events_hide_past)
                } else {
                    // The size of state.past is converted to Bangla digits before it fills the
                    // placeholder.
                    stringResource(R.string.events_show_past, state.past.size.toBanglaDigits())
                }
            )
        }
    }
}
