package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.SamajMember
import com.rallavex.ui.common.VoiceTextField

// ---- Dialogs ----

@Composable
private fun AssignRoleDialog(
    members: List<SamajMember>,
    onDismiss: () -> Unit,
    onSubmit: (userId: String, title: String) -> Unit,
) {
    // Starts with no member chosen, so the Add button stays disabled until the picker sets an id;
    // the non-null check there is what makes the later userId!! hold.
    var userId by remember { mutableStateOf<String?>(null) }
    // Title is trimmed before both the length check and submission, so "  a " counts as one
    // character and stays disabled; at least two characters are needed.
    var title by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Assign Role") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // allowNone is false, so once a member is picked the choice cannot be cleared back
                // to null.
                MemberPicker(members, userId, "সদস্য", allowNone = false) { userId = it }
                VoiceTextField(
                    value = title, onValueChange = { title = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Title (e.g. Volunteer, Coordinator, Treasurer)") },
                    singleLine = true,
                )
                // Preset titles that fill the title field when tapped
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Tapping a preset replaces the whole title field rather than appending, so
                    // any typed text is lost.
                    listOf("সভাপতি", "কোষাধ্যক্ষ", "স্বেচ্ছাসেবক").forEach { preset ->
                        SuggestionChip(onClick = { title = preset }, label = { Text(preset) })
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                enabled = userId != null && title.trim().length >= 2,
                onClick = { onSubmit(userId!!, title.trim()) },
            ) { Text("Add") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}
