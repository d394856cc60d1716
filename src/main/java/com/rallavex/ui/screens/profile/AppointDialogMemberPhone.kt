/*
 * Shows a member's user phone as plain text beneath the name.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.SamajMember

@Composable
internal fun AppointDialogMemberPhone(
    member: SamajMember
) {
    Text(member.user.phone)
}
