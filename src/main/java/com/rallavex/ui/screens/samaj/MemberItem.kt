/*
 * Draws one member row in a lazy list, looking the member up by index in items. The trailing label
 * is the Founder string for the samaj creator and the member's role label for everyone else, and a
 * divider follows every row. When the state reports an admin, tapping any row except the creator's
 * writes that member into the shared managingMember state. In every other case the row gets a
 * plain Modifier with no click handling.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.rallavex.R
import com.rallavex.data.model.SamajMember

private class MemberItem(
    private val items: List<SamajMember>,
    private val state: SamajMembersUiState,
    private val managingMember: MutableState<SamajMember?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val member = items[index]
        val creator = state.isCreator(member)
        // isAdmin stays false until a samaj whose MANAGE_MEMBERS capability is true is present, so
        // rows cannot be tapped before that.
        val rowModifier = if (state.isAdmin && !creator) {
            Modifier.clickable { managingMember.value = member }
        } else {
            Modifier
        }
        // The creator's row shows the Founder badge regardless of role.
        ListItem(
            headlineContent = MemberNameText(member),
            supportingContent = MemberPhoneText(member),
            trailingContent = {
                Text(
                    text = if (creator) {
                        stringResource(R.string.samaj_role_founder)
                    } else {
                        roleLabel(member.role)
                    },
                    style = MaterialTheme.typography.labelLarge,
                )
            },
            modifier = rowModifier,
        )
        HorizontalDivider()
    }
}
