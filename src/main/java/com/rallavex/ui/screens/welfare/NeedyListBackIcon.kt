package com.rallavex.ui.screens.welfare

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.rallavex.ui.screens.welfare.ComposableSingletonsWelfare.NeedyListScreenKt

/**
 * Back navigation IconButton for the needy list screen. Invokes onBack directly, so this button
 * runs no navigation logic of its own.
 */
@Composable
internal fun NeedyListBackIcon(onBack: () -> Unit) {
    IconButton(
        onClick = onBack,
        content = NeedyListScreenKt.backIcon,
    )
}
