package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rallavex.data.model.SamajMember

/**
 * Body of the member-picker dropdown: an optional "none" entry followed by one
 * entry per member. Choosing an entry reports the member's user id (or null)
 * and closes the menu.
 */
@Composable
internal fun ColumnScope.MemberPickerContent(
    allowNone: Boolean,
    onSelect: (String?) -> Unit,
    members: List<SamajMember>,
    expanded: MutableState<Boolean>,
) {
    // The "none" entry is listed first and only when allowed, so callers that need a member
    // never receive null from this menu.
    if (allowNone) {
        DropdownMenuItem(
            text = { Text("— কেউ না —") },
            onClick = { onSelect(null); expanded.value = false },
        )
    }
    members.forEach { m ->
        DropdownMenuItem(
            text = { Text(m.user.name) },
            onClick = { onSelect(m.user.id); expanded.value = false },
        )
    }
}
