/*
 * Composable callback that shows the bound member's user name as plain text in a no-argument slot.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.rallavex.data.model.SamajMember

internal class MemberNameText(
    private val member: SamajMember
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = member.user.name)
    }
}
