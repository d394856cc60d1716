/*
 * Renders the same text as CancelButtonLabel, also as a RowScope slot, but held as a separate
 * value.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CancelTextButtonLabel: @Composable RowScope.() -> Unit = { Text("বাতিল") }
