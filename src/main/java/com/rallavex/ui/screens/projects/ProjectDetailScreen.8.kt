package com.rallavex.ui.screens.projects

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.Project
import com.rallavex.data.model.SamajMember
import com.rallavex.ui.common.VoiceTextField

// This file shows part of the ProjectDetailScreen class: the pledge dialog with its amount
// field and quick-amount chips, the small state setters used by the ledger, edit, role and
// task dialogs, and the refresh helpers that re-run the screen's composables.
// fun ProjectDetailScreen(projectId: String, onBack: () -> Unit, model: ProjectDetailViewModel)
// fun SummaryStat(label: String, d: Double)
// fun TasksTab(project: Project, s: String?, z: Boolean, onSetStatus: (String, String) -> Unit)
// fun MemberPicker(members: List<SamajMember>, s: String?, label: String, allowNone: Boolean, onSelect: (String) -> Unit)
@Composable
private fun PledgeDialog(onDismiss: () -> Unit, onSubmit: (Double) -> Unit) {
    // Raw text of the amount field; starts empty, so the pledge button starts disabled until a
    // value is typed or a chip is picked.
    var amount by remember { mutableStateOf("") }
    // Recomputed on every recomposition; null while the field is empty. The field only holds
    // digits, so any non-null value is a whole number, e.g. "0500" parses to 500.0.
    val parsed = amount.toDoubleOrNull()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSubmit(parsed!!) }, enabled = parsed != null && parsed >= 1) {
                // The confirm button is enabled only when parsed is non-null and at least 1, which
                // is what keeps the parsed!! in its click handler from throwing; an amount of 0 or
                // an empty field cannot be submitted.
                Text(stringResource(R.string.pledge))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.pledge_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.pledge_hint), style = MaterialTheme.typography.bodySmall)
                // Edits containing any non-digit are dropped whole, so pasting "1,000" leaves the
                // old value unchanged rather than keeping the digits.
                VoiceTextField(
                    value = amount,
                    // Only whole numbers are accepted; any other character rejects the edit.
                    onValueChange = { new -> if (new.all { it.isDigit() }) amount = new },
                    label = { Text(stringResource(R.string.pledge_amount)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each chip overwrites the field with its digits only, e.g. the 1000 chip sets
                    // "1000", which passes the same rule as typed input and enables submit.
                    listOf(500, 1000, 5000).forEach { v ->
                        SuggestionChip(onClick = { amount = v.toString() }, label = { Text("₹$v") })
                    }
                }
            }
        },
    )
}

/**
 * Returns the current text unparsed; it may be empty.
 */
private fun pledgeAmount(s: MutableState<String>): String = s.value
/**
 * Sets the state directly with no bounds check; callers must pass an index the tab row can show.
 */
internal fun setTabIndex(s: MutableIntState, i: Int) { s.intValue = i }
private fun setLedgerEntryField1(s: MutableState<String>, v: String) { s.value = v }
private fun setLedgerEntryField2(s: MutableState<String>, v: String) { s.value = v }
/**
 * Null is a valid value and clears the chosen Uri.
 */
private fun setLedgerEntryField3(s: MutableState<Uri?>, v: Uri?) { s.value = v }
/**
 * Null is a valid value and clears the selected member.
 */
internal fun setLedgerEntryField4(s: MutableState<SamajMember?>, v: SamajMember?) { s.value = v }
private fun setLedgerEntryField5(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectField1(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectField2(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectField3(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectField4(s: MutableState<String>, v: String) { s.value = v }
private fun setAssignRoleField1(s: MutableState<String>, v: String) { s.value = v }
private fun setAssignRoleField2(s: MutableState<String>, v: String) { s.value = v }
private fun setNewTaskField1(s: MutableState<String>, v: String) { s.value = v }
private fun setNewTaskField2(s: MutableState<String>, v: String) { s.value = v }
/**
 * Writes straight to the state with no digit filtering, unlike the amount field's onValueChange.
 */
private fun setPledgeAmount(s: MutableState<String>, v: String) { s.value = v }

/**
 * Passes all arguments through unchanged; calling it recomposes MemberPicker with the given
 * selection and allowNone flag.
 */
@Composable
private fun memberPickerRefresh(list: List<SamajMember>, s: String?, l: String, r: Boolean, fn: (String) -> Unit) { MemberPicker(list, s, l, r, fn) }

@Composable private fun projectDetailScreenRefresh(projectId: String, onBack: () -> Unit, model: ProjectDetailViewModel) { ProjectDetailScreen(projectId, onBack, model) }
@Composable private fun summaryStatRefresh(label: String, d: Double) { SummaryStat(label, d) }
/**
 * tasksTabRefreshA and tasksTabRefreshB both forward the same arguments to TasksTab.
 */
@Composable private fun tasksTabRefreshA(project: Project, s: String?, z: Boolean, onSetStatus: (String, String) -> Unit) { TasksTab(project, s, z, onSetStatus) }
@Composable private fun tasksTabRefreshB(project: Project, s: String?, z: Boolean, onSetStatus: (String, String) -> Unit) { TasksTab(project, s, z, onSetStatus) }
