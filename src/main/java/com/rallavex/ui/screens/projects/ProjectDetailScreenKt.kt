package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.rallavex.data.model.SamajMember
import com.rallavex.ui.common.VoiceTextField

/**
 * Each of these returns the current text of its state unchanged.
 */
private fun MutableState<String>.editProjectDialogText100(): String =
    value

private fun MutableState<String>.editProjectDialogText103(): String =
    value

private fun MutableState<String>.editProjectDialogText106(): String =
    value

private fun MutableState<String>.editProjectDialogText109(): String =
    value

// Read-only dropdown that picks a member by user id.
@Composable
private fun MemberPicker(
    members: List<SamajMember>,
    selectedId: String,
    label: String,
    allowNone: Boolean,
    onSelect: (String) -> Unit
) {
    val expanded = remember { mutableStateOf(false) }
    // An empty or unmatched selectedId yields null here, so the field falls back to the "none"
    // label when allowed, otherwise blank text.
    val selected = members.find { it.user.id == selectedId }

    ExposedDropdownMenuBox(
        expanded = expanded.memberPickerIsExpanded(),
        onExpandedChange = { expanded.memberPickerSetExpanded(it) }
    ) {
        // The field is read-only and ignores edits; the text changes only through onSelect
        // updating selectedId from the caller.
        VoiceTextField(
            value         = selected?.user?.name ?: if (allowNone) "কাউকে না" else "",
            onValueChange = {},
            readOnly      = true,
            label         = { Text(label) },
            trailingIcon  = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.memberPickerIsExpanded()) },
            modifier      = Modifier
                .fillMaxWidth()
                .menuAnchor(),
        )
        // Every item click and dismissal closes the menu, so it never stays open after a choice.
        ExposedDropdownMenu(
            expanded         = expanded.memberPickerIsExpanded(),
            onDismissRequest = { expanded.memberPickerSetExpanded(false) },
            content          = {
                if (allowNone) {
                    // Selecting "none" reports an empty id, which the find above never matches, so
                    // the field shows the "none" label again.
                    DropdownMenuItem(
                        text    = { Text("কাউকে না") },
                        onClick = {
                            onSelect("")
                            expanded.memberPickerSetExpanded(false)
                        }
                    )
                }
                members.forEach { member ->
                    DropdownMenuItem(
                        text    = { Text(member.user.name ?: "") },
                        onClick = {
                            onSelect(member.user.id)
                            expanded.memberPickerSetExpanded(false)
                        }
                    )
                }
            }
        )
    }
}

/**
 * Reads and writes of the expanded flag go through these helpers so every open and close path
 * shares one state.
 */
private fun MutableState<Boolean>.memberPickerIsExpanded(): Boolean =
    value

private fun MutableState<Boolean>.memberPickerSetExpanded(value: Boolean) {
    this.value = value
}
