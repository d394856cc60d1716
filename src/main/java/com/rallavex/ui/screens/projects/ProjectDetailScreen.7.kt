package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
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

/**
 * Dialog for adding a task: the confirm button stays disabled until the trimmed title has at least
 * 2 characters, so "  a " cannot be submitted but " ab " can, and arrives as "ab".
 */
@Composable
private fun NewTaskDialog(
    members: List<SamajMember>,
    onDismiss: () -> Unit,
    onSubmit: (String, String?) -> Unit,
) {
    // Kept untrimmed so typing is not disturbed; trimming happens only when checking and
    // submitting.
    var title by remember { mutableStateOf("") }
    // Null means no one is assigned; it starts unassigned and is passed to onSubmit as-is.
    var assignee by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                enabled = title.trim().length >= 2,
                onClick = { onSubmit(title.trim(), assignee) },
            ) { Text("যোগ করুন") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("বাতিল") } },
        title = { Text("নতুন কাজ") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    value = title, onValueChange = { title = it },
                    label = { Text("কী করতে হবে") }, modifier = Modifier.fillMaxWidth(),
                )
                // allowNone lets the user clear a chosen assignee back to null.
                MemberPicker(
                    members = members, selected = assignee, allowNone = true,
                    label = "কে করবেন",
                    onSelect = { assignee = it },
                )
            }
        },
    )
}
