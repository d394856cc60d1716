/*
 * Packages rejection of one member's user id through the view model as a no-argument callback.
 */
package com.rallavex.ui.screens.samaj

import com.rallavex.data.model.SamajMember

internal class RejectMemberAction(
    private val viewModel: SamajMembersViewModel,
    private val member: SamajMember
) : () -> Unit {
    override operator fun invoke() {
        viewModel.reject(member.user.id)
    }
}
