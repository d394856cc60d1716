package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.CommitteeMember

internal class CommitteeCardMemberName(
    private val member: CommitteeMember
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows the committee member's user name.
        Text(member.user.name)
    }
}
