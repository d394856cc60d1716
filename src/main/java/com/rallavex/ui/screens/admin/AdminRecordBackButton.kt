package com.rallavex.ui.screens.admin

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Back button for the record screen; clicking it only calls onBack.
 */
internal class AdminRecordBackButton(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack, content = ComposableSingletonsAdminRecordScreenKt.lambda1)
    }
}
