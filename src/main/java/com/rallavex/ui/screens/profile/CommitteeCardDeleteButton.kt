package com.rallavex.ui.screens.profile

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.rallavex.data.model.CommitteeMember

internal class CommitteeCardDeleteButton(
    private val canManage: Boolean,
    private val onDeleteMember: (CommitteeMember) -> Unit,
    private val member: CommitteeMember
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Without manage rights no button is composed at all, rather than a disabled one.
        if (canManage) {
            IconButton(
                onClick = { onDeleteMember(member) },
                content = committeesScreenLambda7())
        }
    }
}
