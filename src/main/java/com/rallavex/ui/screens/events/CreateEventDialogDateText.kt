/*
 * Shows the date part of the picked time by formatting the shared millis with banglaDateTime and
 * cutting the text at the first " ·".
 */
package com.rallavex.ui.screens.events

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import java.util.Date

@Composable
internal fun RowScope.CreateEventDialogDateText(dateMillis: MutableLongState) {
    Text(
        banglaDateTime(Date(dateMillis.longValue)).substringBefore(" ·")
    )
}
