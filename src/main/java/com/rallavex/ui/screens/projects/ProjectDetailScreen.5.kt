package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.Project
import com.rallavex.ui.common.VoiceTextField

/**
 * Status values submitted as-is; the chip labels below map each of these to a string resource, and
 * any other value would show its raw text.
 */
private val STATUSES = listOf("PROPOSED", "ONGOING", "COMPLETED", "STALLED")

@Composable
private fun EditProjectDialog(
    project: Project,
    onDismiss: () -> Unit,
    onSubmit: (title: String, description: String, target: Double, status: String) -> Unit
) {
    // Each field's state is remembered once per composition, so if the same dialog stays shown
    // while project changes, the fields keep the earlier values.
    var title by remember { mutableStateOf(project.title) }
    var description by remember { mutableStateOf(project.description) }
    // Seeds the field from the target truncated to a whole number, so a target of 1500.75 shows as
    // "1500"; saving without touching the field then submits 1500.0, dropping the fraction.
    var target by remember { mutableStateOf(project.targetAmount.toInt().toString()) }
    // A project status outside STATUSES leaves every chip unselected, but it is still submitted
    // unchanged unless a chip is tapped.
    var status by remember { mutableStateOf(project.status) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                // Submit only when title and description are filled and the target parses as a number
                val t = target.toDoubleOrNull()
                if (title.isNotBlank() && description.isNotBlank() && t != null) {
                    // The dialog does not close itself on save; closing is left to onSubmit. An
                    // invalid entry makes the button do nothing, with no message shown.
                    onSubmit(title, description, t, status)
                }
            }) { Text(stringResource(R.string.save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.edit_project)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(title, { title = it }, modifier = Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.project_title)) })
                VoiceTextField(description, { description = it }, modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp), label = { Text(stringResource(R.string.project_description)) }, minLines = 3)
                VoiceTextField(target, { target = it }, modifier = Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.target_amount)) })
                Text(stringResource(R.string.project_status_label), style = MaterialTheme.typography.labelLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (s in STATUSES) {
                        FilterChip(
                            selected = status == s,
                            onClick = { status = s },
                            label = {
                                Text(
                                    when (s) {
                                        "PROPOSED" -> stringResource(R.string.project_status_proposed)
                                        "ONGOING" -> stringResource(R.string.project_status_ongoing)
                                        "COMPLETED" -> stringResource(R.string.project_status_completed)
                                        "STALLED" -> stringResource(R.string.project_status_stalled)
                                        else -> s
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    )
}
