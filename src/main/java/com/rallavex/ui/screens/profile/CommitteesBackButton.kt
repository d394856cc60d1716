/*
 * Icon button that shows backIcon content and runs onBack when tapped.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun CommitteesBackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = ComposableSingletonsCommitteesScreen.backIcon)
}
