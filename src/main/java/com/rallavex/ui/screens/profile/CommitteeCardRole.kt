/*
 * Shows the member's title, or nothing when it is null, plus a fixed suffix only when role is
 * exactly "ADMIN".
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.CommitteeMember

@Composable
internal fun CommitteeCardRole(
    member: CommitteeMember
) {
    Text("${member.title ?: ""}${if (member.role == "ADMIN") " · অ্যাডমিন" else ""}")
}
