package com.rallavex.ui.screens.welfare

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** Back navigation IconButton for the needy list screen. */
private class NeedyListBackIcon(private val onBack: () -> Unit) : @Composable () -> Unit {
    /**
     * Invokes onBack directly, so this button runs no navigation logic of its own.
     */
    @Composable override fun invoke() {
        IconButton(
            onClick = onBack,
            content = NeedyListScreenKt.lambda_2,
        )
    }
}
