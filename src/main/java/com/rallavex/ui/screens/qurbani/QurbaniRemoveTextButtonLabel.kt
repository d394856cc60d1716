/*
 * RowScope remove label tinted with the theme's error color, so it can be used directly as a
 * button's content.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniRemoveTextButtonLabel: @Composable RowScope.() -> Unit = {
    Text("সরিয়ে দিন", color = MaterialTheme.colorScheme.error)
}
