/*
 * Delete handler bound to one committee. It stores the chosen member paired with that committee's
 * id in shared state, so a later step knows both.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.runtime.MutableState
import com.rallavex.data.model.Committee
import com.rallavex.data.model.CommitteeMember

internal class CommitteeDeleteRequest(
    private val committee: Committee, private val deletingMemberInfo: MutableState<Pair<CommitteeMember, String>?>
) : (CommitteeMember) -> Unit {
    override fun invoke(mem: CommitteeMember) {
        deletingMemberInfo.value = Pair(mem, committee.id)
    }
}
