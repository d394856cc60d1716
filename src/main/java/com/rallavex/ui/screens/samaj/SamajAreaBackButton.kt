/*
 * Shows a back-arrow icon button that runs the caller's onBack callback when tapped.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun SamajAreaBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "ফিরুন") }
}
