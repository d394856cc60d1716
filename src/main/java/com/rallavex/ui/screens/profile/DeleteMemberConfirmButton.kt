/*
 * Shows a confirm button in the theme's error colour. Clicking it clears the pending delete held
 * in deletingMemberInfo, then asks the view model to remove the member's user from the committee.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.rallavex.data.model.CommitteeMember

private class DeleteMemberConfirmButton(
    private val viewModel: CommitteesViewModel,
    private val committeeId: String,
    private val member: CommitteeMember,
    private val deletingMemberInfo: MutableState<Pair<CommitteeMember, String>?>
) {
    @Composable
    operator fun invoke() {
        // The pending pair is nulled before removeMember is called, so anything reading
        // deletingMemberInfo sees it cleared in the same click. committeeId and member.user.id
        // choose what is removed.
        TextButton(
            onClick = {
                deletingMemberInfo.value = null
                viewModel.removeMember(committeeId, member.user.id)
            },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
            // Button label shared from the screen's composable singletons
            content = ComposableSingletonsCommitteesScreen.removeButtonText
        )
    }
}
