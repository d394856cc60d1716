/*
 * Renders a back icon button that calls the given onBack callback when tapped.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun AdminRecordBackButton(
    onBack: () -> Unit
) {
    IconButton(onClick = onBack, content = ComposableSingletonsAdminRecordScreen.backIcon)
}
