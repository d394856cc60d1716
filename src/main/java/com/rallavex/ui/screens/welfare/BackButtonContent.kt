/*
 * Renders a back-arrow icon button that passes every click straight to the caller's onBack
 * callback, so navigation stays outside this composable.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun BackButtonContent(onBack: () -> Unit) {
    IconButton(
        onClick = onBack,
        content = { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
    )
}
