/*
 * Shows a member's user name as plain text for the row headline.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.SamajMember

@Composable
internal fun AppointDialogMemberName(
    member: SamajMember
) {
    Text(member.user.name)
}
