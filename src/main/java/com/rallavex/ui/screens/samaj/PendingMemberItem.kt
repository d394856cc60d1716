/*
 * Shows a member row chosen by index, with approve and reject callbacks. Each callback is bound to
 * the view model and to that specific member.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.rallavex.data.model.SamajMember

// ---------------------------------------------------------------------------
// List item composables
// ---------------------------------------------------------------------------

private class PendingMemberItem(
    private val items: List<SamajMember>,
    private val viewModel: SamajMembersViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val member = items[index]
        // New ApproveMemberAction and RejectMemberAction objects are built each time this item
        // recomposes, always tied to the member at index.
        PendingMemberRow(
            member = member,
            onApprove = ApproveMemberAction(viewModel, member),
            onReject = RejectMemberAction(viewModel, member),
        )
    }
}
