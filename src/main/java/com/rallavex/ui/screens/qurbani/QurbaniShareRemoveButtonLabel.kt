package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * RowScope content for a text button; the label is drawn in the theme's error colour to mark a
 * discarding action.
 */
internal val QurbaniShareRemoveButtonLabel: @Composable RowScope.() -> Unit = {
    Text("বাদ দিন", color = MaterialTheme.colorScheme.error)
}
