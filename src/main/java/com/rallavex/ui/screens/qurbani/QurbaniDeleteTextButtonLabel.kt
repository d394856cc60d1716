/*
 * Delete label in the theme's error color, typed as a RowScope lambda so it can go straight into a
 * button's content slot.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniDeleteTextButtonLabel: @Composable RowScope.() -> Unit = {
    Text("মুছে ফেলুন", color = MaterialTheme.colorScheme.error)
}
