/*
 * Renders one clickable row per relation option in a lazy list, passing the tapped option to the
 * callback.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.rallavex.data.model.AdminOption

internal class RelationPickerItem(
    private val items: List<AdminOption>,
    private val onPick: (AdminOption) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val option = items[index]
        // Keyed on both values, so the click lambda is reused until either changes.
        val onClick = remember(onPick, option) { { onPick(option) } }
        androidx.compose.material3.ListItem(
            headlineContent = { RelationOptionLabel(option) },
            modifier = Modifier.clickable(onClick = onClick),
        )
        // Each row is followed by a divider, including the last.
        HorizontalDivider()
    }
}
