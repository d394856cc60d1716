@file:OptIn(ExperimentalMaterial3Api::class)

package com.rallavex.ui.screens.projects

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.rallavex.R
import com.rallavex.data.model.LedgerEntry
import com.rallavex.data.model.Project
import com.rallavex.data.model.ProjectRole
import com.rallavex.data.model.ProjectTask
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.ImageViewerDialog
import com.rallavex.ui.common.EmptyView

// --- Tabs ---

@Composable
private fun RolesTab(project: Project) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Stable keys let Compose keep each card's state when the list reorders, so role ids must
        // be unique within a project.
        items(project.roles, key = { it.id }) { role -> RoleCard(role) }
    }
}

@Composable
private fun RoleCard(role: ProjectRole) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Person, null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(role.name, fontWeight = FontWeight.SemiBold)
                Text(role.person?.name ?: stringResource(R.string.role_open), style = MaterialTheme.typography.bodySmall)
            }
            // The chip has a no-op click handler, so it only marks the role as open.
            if (role.person == null) AssistChip(onClick = {}, label = { Text("ফাঁকা") })
        }
    }
}

/**
 * Any status other than IN_PROGRESS or DONE, including unknown values, is labelled as pending.
 */
private fun taskStatusLabel(status: String) = when (status) {
    "IN_PROGRESS" -> "চলছে"; "DONE" -> "শেষ ✓"; else -> "বাকি"
}

@Composable
private fun TasksTab(
    project: Project,
    myUserId: String?,
    canManage: Boolean,
    onSetStatus: (taskId: String, status: String) -> Unit,
) {
    // The early return shows the empty view instead of an empty list; the roles and ledger tabs
    // have no such check and render an empty list.
    if (project.tasks.isEmpty()) { EmptyView(stringResource(R.string.task_empty)); return }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(project.tasks, key = { it.id }) { task ->
            TaskCard(task, myUserId, canManage, onSetStatus)
        }
    }
}

@Composable
private fun TaskCard(
    task: ProjectTask,
    myUserId: String?,
    canManage: Boolean,
    onSetStatus: (taskId: String, status: String) -> Unit,
) {
    // A null user id never counts as an assignee, so a signed-out viewer can move tasks only if
    // canManage is true.
    val isAssignee = myUserId != null && task.assignments.any { it.user.id == myUserId }
    val canMove = canManage || isAssignee
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp).animateContentSize()) {
            Row(verticalAlignment = Alignment.Top) {
                Column(Modifier.weight(1f)) {
                    Text(task.title, fontWeight = FontWeight.SemiBold)
                    if (!task.description.isNullOrBlank()) {
                        Text(task.description, style = MaterialTheme.typography.bodySmall)
                    }
                }
                AssistChip(onClick = {}, label = { Text(taskStatusLabel(task.status)) })
            }
            Text(
                "দায়িত্বে: ${task.assignments.joinToString(", ") { it.user.name }.ifEmpty { "—" }}",
                style = MaterialTheme.typography.labelSmall,
            )
            // Status transition buttons (assignees or managers only).
            if (canMove && task.status != "DONE") {
                Row(Modifier.padding(top = 6.dp)) {
                    val next = if (task.status == "TODO") "IN_PROGRESS" else "DONE"
                    val label = if (task.status == "TODO") "শুরু করুন" else "শেষ হয়েছে"
                    OutlinedButton(onClick = { onSetStatus(task.id, next) }) { Text(label) }
                    Spacer(Modifier.width(6.dp))
                    if (task.status == "TODO") {
                        TextButton(onClick = { onSetStatus(task.id, "DONE") }) { Text("শেষ ✓") }
                    }
                }
            }
        }
    }
}

/**
 * Any status other than PAID or PARTIAL falls back to the pledged label.
 */
private fun pledgeStatusLabel(status: String) = when (status) {
    "PAID" -> "পরিশোধিত ✓"; "PARTIAL" -> "আংশিক"; else -> "অঙ্গীকার"
}

@Composable
private fun PledgesTab(project: Project) {
    if (project.pledges.isEmpty()) { EmptyView(stringResource(R.string.pledge_empty)); return }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(project.pledges, key = { it.id }) { pledge ->
            ElevatedCard(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(pledge.user.name, fontWeight = FontWeight.SemiBold)
                        // Amounts are truncated to whole numbers, so a paid value of 99.9 shows as
                        // 99.
                        Text("${pledge.paid.toInt()} / ${pledge.amount.toInt()}", style = MaterialTheme.typography.bodySmall)
                    }
                    AssistChip(onClick = {}, label = { Text(pledgeStatusLabel(pledge.status)) })
                }
            }
        }
    }
}

@Composable
private fun LedgerTab(project: Project, onOpenReceipt: (entryId: String) -> Unit) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keys must be unique, or LazyColumn throws; each row's remembered viewer state follows
        // its entry id.
        items(project.ledger, key = { it.id }) { entry -> LedgerRow(entry, onOpenReceipt) }
    }
}

@Composable
private fun LedgerRow(entry: LedgerEntry, onOpenReceipt: (entryId: String) -> Unit) {
    val isIncome = entry.type == "INCOME"
    var viewingReceipt by remember { mutableStateOf(false) }
    ListItem(
        modifier = if (entry.receiptNo != null) Modifier.clickable { onOpenReceipt(entry.id) } else Modifier,
        headlineContent = { Text(entry.description) },
        supportingContent = {
            // Credit line: contributor (if any), recorder and receipt number.
            val contributor = entry.contributor?.name ?: entry.contributorName
            val credit = buildList {
                // The linked contributor's name takes precedence over the free-text name; a blank
                // result adds no donor part.
                if (!contributor.isNullOrBlank()) add("দাতা: $contributor")
                add("আদায়কারী: ${entry.recordedBy.name}")
                // Receipt numbers are zero-padded to five digits before conversion, so 42 shows as
                // 00042 in Bangla digits; longer numbers are not truncated.
                entry.receiptNo?.let { add("রশিদ নং #${it.toString().padStart(5, '0').toBanglaDigits()}") }
            }.joinToString(" · ")
            Text(credit)
        },
        leadingContent = if (entry.receiptImageUrl != null) {
            {
                // Tapping the icon opens the photo dialog in place, separate from the row click
                // that opens the receipt.
                IconButton(onClick = { viewingReceipt = true }) {
                    Icon(imageVector = Icons.Default.Image, contentDescription = "ছবি", tint = MaterialTheme.colorScheme.primary)
                }
            }
        } else null,
        trailingContent = {
            val sign = if (isIncome) "+" else "-"
            Text("$sign৳${entry.amount.toInt()}", color = if (isIncome) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
        },
    )
    // Full-size receipt photo, opened from the leading icon; entries without an image show no icon.
    if (viewingReceipt && entry.receiptImageUrl != null) {
        ImageViewerDialog(imageUrl = entry.receiptImageUrl, onDismiss = { viewingReceipt = false })
    }
}
