/*
 * Icon button showing the top-bar back icon; a tap calls onBack.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun QurbaniScreenBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = QurbaniTopBarBackIcon)
}
