/*
 * Draws the card for one committee in a lazy list, chosen by item index. The card gets two action
 * objects built from that committee and the shared MutableState holders for pending deletes and
 * appointments.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rallavex.data.model.CommitteeMember

private class CommitteeListItem(
    private val items: List<com.rallavex.data.model.Committee>,
    private val state: CommitteesUiState,
    private val deletingMemberInfo: MutableState<Pair<CommitteeMember, String>?>,
    private val appointingCommittee: MutableState<com.rallavex.data.model.Committee?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val committee = items[index]
        CommitteeCard(
            committee = committee,
            canManage = state.canManage,
            onDeleteMember = CommitteeDeleteRequest(committee, deletingMemberInfo),
            onAppoint = AppointCommitteeAction(committee, appointingCommittee),
        )
    }
}
