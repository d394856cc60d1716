/*
 * Shows a remove button for one committee member only when canManage is true. Tapping it passes
 * that member to onDeleteMember.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.rallavex.data.model.CommitteeMember

@Composable
internal fun CommitteeCardDeleteButton(
    canManage: Boolean,
    onDeleteMember: (CommitteeMember) -> Unit,
    member: CommitteeMember
) {
    if (canManage) {
        IconButton(
            onClick = { onDeleteMember(member) },
            content = RemoveIcon)
    }
}
