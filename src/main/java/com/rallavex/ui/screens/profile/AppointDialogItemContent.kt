/*
 * Renders one row of a lazy member list: the name as headline, the phone below it, and a check
 * mark when this row's member is the current selection. Tapping the row makes its member the
 * selection.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.rallavex.data.model.SamajMember

@Composable
fun LazyItemScope.AppointDialogItemContent(
    items: List<SamajMember>,
    selectedMember: MutableState<SamajMember?>,
    index: Int,
) {
    // index must lie within items, or the lookup throws.
    val member = items[index]
    // Matching by id means a different instance with the same id still counts as selected. A null
    // selection never matches.
    val selected = selectedMember.value?.id == member.id
    val onClick: () -> Unit = AppointDialogSelectAction(member, selectedMember)
    ListItem(
        headlineContent = { AppointDialogMemberName(member) },
        supportingContent = { AppointDialogMemberPhone(member) },
        trailingContent = { AppointDialogSelectedIcon(selected) },
        modifier = Modifier.clickable(onClick = onClick)
    )
    HorizontalDivider()
}
