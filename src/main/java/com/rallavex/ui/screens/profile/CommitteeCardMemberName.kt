/*
 * Displays a committee member's user name as plain text on a card.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.CommitteeMember

@Composable
internal fun CommitteeCardMemberName(
    member: CommitteeMember
) {
    Text(member.user.name)
}
