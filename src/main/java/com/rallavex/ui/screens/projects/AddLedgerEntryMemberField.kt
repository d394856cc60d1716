/*
 * Renders a read-only member picker inside an exposed dropdown box. The text field only shows the
 * current choice, and the menu writes each pick back into three MutableState holders owned by the
 * caller. Every item sets selectedMember and isNonMember together, so after any click at most one
 * of "listed member" and "non-member" holds, and the menu collapses.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.rallavex.data.model.SamajMember
import com.rallavex.ui.common.VoiceTextField

/**
 * As a private extension on ExposedDropdownMenuBoxScope, this can only run inside an
 * ExposedDropdownMenuBox, which supplies menuAnchor and ExposedDropdownMenu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ExposedDropdownMenuBoxScope.AddLedgerEntryMemberField(
    members: List<com.rallavex.data.model.SamajMember>,
    selectedMember: MutableState<com.rallavex.data.model.SamajMember?>,
    isNonMember: MutableState<Boolean>,
    isMemberExpanded: MutableState<Boolean>
) {
    VoiceTextField(
        value = when {
            // isNonMember is tested first, so the non-member label wins even if a member is also
            // set. With neither set, the field is empty.
            isNonMember.value -> "সদস্য নন (নাম লিখুন)"
            // The !! reads depend on this null check; both happen in the same composition pass.
            selectedMember.value != null -> {
                "${selectedMember.value!!.user.name} (${selectedMember.value!!.user.phone})"
            }
            else -> ""
        },
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        readOnly = true,
        label = { Text("সদস্য") },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMemberExpanded.value)
        }
    )
    // Nothing here sets isMemberExpanded to true. This block only closes the menu, on dismiss or
    // on any item click.
    ExposedDropdownMenu(
        expanded = isMemberExpanded.value,
        onDismissRequest = { isMemberExpanded.value = false }
    ) {
        // Clears both the member and the non-member flag, which leaves the field empty.
        DropdownMenuItem(
            text = { Text("কোনো দাতা নির্দিষ্ট নেই") },
            onClick = {
                selectedMember.value = null
                isNonMember.value = false
                isMemberExpanded.value = false
            }
        )
        // Nulls the member, so a member chosen earlier does not linger behind the non-member flag.
        DropdownMenuItem(
            text = { Text("সদস্য নন (নাম লিখুন)") },
            onClick = {
                selectedMember.value = null
                isNonMember.value = true
                isMemberExpanded.value = false
            }
        )
        // Adds one row per member in list order. An empty list leaves only the two fixed items.
        members.forEach { member ->
            DropdownMenuItem(
                text = { Text("${member.user.name} (${member.user.phone})") },
                onClick = {
                    selectedMember.value = member
                    isNonMember.value = false
                    isMemberExpanded.value = false
                }
            )
        }
    }
}
