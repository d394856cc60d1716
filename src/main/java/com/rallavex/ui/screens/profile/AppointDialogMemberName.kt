package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.SamajMember

/**
 * Headline slot showing the member's name.
 */
internal class AppointDialogMemberName(
    private val member: SamajMember
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(member.user.name)
    }
}
