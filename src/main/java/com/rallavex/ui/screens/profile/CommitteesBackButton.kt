package com.rallavex.ui.screens.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Top bar back button that calls onBack when tapped.
 */
internal class CommitteesBackButton(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onBack, content = committeesScreenLambda2())
    }
}
