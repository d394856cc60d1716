/*
 * A back control: a tap runs the caller's onBack, and the auto-mirrored arrow flips in
 * right-to-left layouts.
 */
package com.rallavex.ui.screens.events

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun EventsScreenBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        // Screen readers announce this Bangla description for the icon.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "ফিরে যান")
    }
}
