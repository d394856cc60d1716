/*
 * Shows one project's details: a card with the collected, spent and balance amounts, then four
 * tabs for roles, tasks, pledges and ledger entries, with dialogs to add to or change each of
 * them. ProjectDetailScreen reads the project, members, user id and admin flag from the view
 * model's uiState and sends changes back through model calls such as addLedgerEntry, assignRole,
 * createTask, pledge, setTaskStatus, updateProject and deleteProject. The composables here keep
 * only short-lived UI state: the selected tab, which dialog is open, and each dialog's field
 * values. Each dialog checks its own input and passes parsed values to a callback, which the
 * screen turns into a model call before closing the dialog. The admin flag decides which menu
 * items and add buttons appear, and a task's assignee can also move that task forward.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.rallavex.ui.screens.projects

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.rallavex.R
import com.rallavex.data.model.LedgerEntry
import com.rallavex.data.model.Project
import com.rallavex.data.model.ProjectRole
import com.rallavex.data.model.ProjectTask
import com.rallavex.data.model.SamajMember
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.ImageViewerDialog
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField
import com.rallavex.ui.screens.receipt.ReceiptDialog
import kotlin.text.toDoubleOrNull
import kotlin.text.trim

/**
 * The four project status codes shown as chips in EditProjectDialog, in the order they are laid
 * out.
 */
private val STATUSES = listOf("PROPOSED", "ONGOING", "COMPLETED", "STALLED")
/**
 * Task status codes in order of progress; TaskCard moves a task forward through these same
 * strings.
 */
internal val TASK_STATUSES = listOf("PENDING", "IN_PROGRESS", "DONE")

/**
 * Maps a project status code to its Bangla display label. The else branch covers STALLED and also
 * any unknown code, so an unexpected status shows the STALLED label instead of failing.
 */
internal fun statusLabel(status: String): String = when (status) {
    "ONGOING" -> "চলমান"
    "PROPOSED" -> "প্রস্তাবিত"
    "COMPLETED" -> "সম্পন্ন"
    else -> "স্থগিত"
}

/**
 * Screen entry point. The Hilt-provided view model owns the project data, and this function owns
 * only the selected tab and which dialog is open, so after a model call the tabs redraw from the
 * new state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectDetailScreen(
    projectId: String,
    onBack: () -> Unit,
    model: ProjectDetailViewModel = hiltViewModel(),
) {
    // Taken once at the top so every branch below reads the same state object during this
    // composition.
    val state = model.uiState
    // Selected tab index: 0 roles, 1 tasks, 2 pledges, 3 ledger. It must stay in step with the
    // order of tabTitles, because the add button and the content switch both use these numbers.
    var tab by remember { mutableIntStateOf(0) }
    // One flag per dialog. A dialog is composed only while its flag is true, so closing it drops
    // its remembered field values and reopening it starts fresh.
    var showLedgerDialog by remember { mutableStateOf(false) }
    var showEditDialog by remember { mutableStateOf(false) }
    var showDeleteConfirm by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }
    var showRoleDialog by remember { mutableStateOf(false) }
    var showTaskDialog by remember { mutableStateOf(false) }
    var showPledgeDialog by remember { mutableStateOf(false) }
    // Titles follow the same index order that the add button and the content when-block use.
    val tabTitles = listOf(
        stringResource(R.string.project_roles),
        stringResource(R.string.project_tasks),
        stringResource(R.string.project_pledges),
        stringResource(R.string.project_ledger),
    )
    // Remembered so the same snackbar host survives recompositions and queued snackbars are not
    // lost.
    val snackbar = remember { SnackbarHostState() }

    // Keyed on isDeleted, so it runs whenever the flag changes. Once the model reports the project
    // as deleted, the screen navigates back instead of staying on an empty page.
    LaunchedEffect(state.isDeleted) { if (state.isDeleted) onBack() }
    // Keyed on the message text. showSnackbar suspends until the snackbar is dismissed or times
    // out, and only then is the message cleared.
    LaunchedEffect(state.message) {
        state.message?.let {
            snackbar.showSnackbar(it)
            // Resetting the message lets the same text trigger the effect again later. Without it,
            // an identical second message would leave the key unchanged and would never be shown.
            model.clearMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.project?.title ?: "") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.Default.ArrowBack, null) }
                },
                actions = {
                    if (state.isAdmin) {
                        // Opens the overflow menu with edit and delete; only admins reach this
                        // branch.
                        IconButton(onClick = { showMenu = true }) {
                            Icon(Icons.Default.MoreVert, "more")
                        }
                        // Both the menu's expanded state and its dismissal go through showMenu.
                        // Each item closes the menu before raising its own dialog flag.
                        DropdownMenu(showMenu, { showMenu = false }) {
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.edit)) },
                                leadingIcon = { Icon(Icons.Default.Edit, null) },
                                onClick = { showMenu = false; showEditDialog = true },
                            )
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.delete)) },
                                leadingIcon = { Icon(Icons.Default.Delete, null) },
                                onClick = { showMenu = false; showDeleteConfirm = true },
                            )
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
        floatingActionButton = {
            // Pledging is open to every member; the other add actions are admin-only.
            if (state.isAdmin || tab == 2) {
                // Opens the dialog that matches the visible tab; for example, on tab 1 it sets
                // showTaskDialog.
                FloatingActionButton(onClick = {
                    when (tab) {
                        0 -> showRoleDialog = true
                        1 -> showTaskDialog = true
                        2 -> showPledgeDialog = true
                        3 -> showLedgerDialog = true
                    }
                }) { Icon(Icons.Default.Add, "add") }
            }
        },
    ) { inner ->
        Box(Modifier.padding(inner).fillMaxSize()) {
            // The order of checks matters. Loading comes before error, and error before project,
            // so a stale project is hidden while reloading or after a failure; if no case applies,
            // the box stays empty.
            when {
                state.isLoading -> LoadingView()
                // The retry action reloads through model.load().
                state.errorMessage != null -> ErrorView(state.errorMessage) { model.load() }
                state.project != null -> {
                    val project = state.project!!
                    Column {
                        ProjectSummary(project)
                        TabRow(selectedTabIndex = tab) {
                            tabTitles.forEachIndexed { i, title ->
                                Tab(
                                    selected = tab == i,
                                    onClick = { tab = i },
                                    text = { Text(title) },
                                )
                            }
                        }
                        // Index 3, and any other value, falls through to the ledger tab.
                        when (tab) {
                            0 -> RolesTab(project)
                            // Task status changes go straight to the model as a task id and a
                            // target status code.
                            1 -> TasksTab(project, state.currentUserId, state.isAdmin) { id, status ->
                                model.setTaskStatus(id, status)
                            }
                            2 -> PledgesTab(project)
                            else -> LedgerTab(project) { model.openLedgerReceipt(it) }
                        }
                    }
                }
            }
        }
    }

    if (showLedgerDialog) {
        // The callback receives the type code, amount, description, optional receipt Uri and
        // optional contributor id or name, in the order AddLedgerEntryDialog passes them.
        AddLedgerEntryDialog(
            members = state.members,
            onDismiss = { showLedgerDialog = false },
            onSubmit = { type, amount, description, receipt, contributorId, contributorName ->
                // The dialog closes once the entry is handed to the model; a failed upload or save
                // shows as the screen's error.
                model.addLedgerEntry(type, amount, description, receipt, contributorId, contributorName)
                showLedgerDialog = false
            },
        )
    }
    // The dialog closes right after the member id and role title are handed to the model, whatever
    // the outcome of the call.
    if (showRoleDialog) {
        AssignRoleDialog(
            members = state.members,
            onDismiss = { showRoleDialog = false },
            onSubmit = { userId, role ->
                model.assignRole(userId, role)
                showRoleDialog = false
            },
        )
    }
    if (showTaskDialog) {
        NewTaskDialog(
            members = state.members,
            onDismiss = { showTaskDialog = false },
            onSubmit = { title, assignedToId ->
                model.createTask(title, assignedToId)
                showTaskDialog = false
            },
        )
    }
    // Any member can reach this dialog, because the add button also shows on the pledge tab for
    // non-admins. The amount arrives already checked to be at least 1.
    if (showPledgeDialog) {
        PledgeDialog(
            onDismiss = { showPledgeDialog = false },
            onSubmit = { amount ->
                model.pledge(amount)
                showPledgeDialog = false
            },
        )
    }
    // The receipt dialog is driven by model state rather than a local flag, because the receipt,
    // its loading flag and its error all come from the model.
    if (state.showReceipt) {
        ReceiptDialog(state.receipt, state.receiptLoading, state.receiptError) {
            model.closeReceipt()
        }
    }
    // This also needs a loaded project, because the dialog fills its fields from it.
    if (showEditDialog && state.project != null) {
        EditProjectDialog(
            project = state.project!!,
            onDismiss = { showEditDialog = false },
            onSubmit = { title, description, targetAmount, status ->
                model.updateProject(title, description, targetAmount, status)
                showEditDialog = false
            },
        )
    }
    // Confirming hides the dialog first and then asks the model to delete. Navigation back happens
    // later, through the isDeleted effect.
    if (showDeleteConfirm) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm = false },
            confirmButton = {
                TextButton(onClick = { showDeleteConfirm = false; model.deleteProject() }) {
                    Text(stringResource(R.string.delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm = false }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.delete)) },
            text = { Text(stringResource(R.string.confirm_delete)) },
        )
    }
}

// ── Summary ───────────────────────────────────────────────────────────────────

@Composable
private fun ProjectSummary(project: Project) {
    // Summary card: the description, followed by three amount columns spread across the width.
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(project.description, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                SummaryStat(stringResource(R.string.project_collected), project.collectedAmount)
                SummaryStat(stringResource(R.string.project_spent), project.spentAmount)
                // The balance is shown exactly as the project provides it; this card does not work
                // it out from the two amounts beside it.
                SummaryStat(stringResource(R.string.project_balance), project.balance)
            }
        }
    }
}

/**
 * Shows a label over a taka amount. toInt() drops the fraction toward zero, so 1234.99 shows as
 * ৳1234 and -50.7 shows as ৳-50.
 */
@Composable
private fun SummaryStat(label: String, value: Double) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(label, style = MaterialTheme.typography.labelLarge)
        Text("৳${value.toInt()}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}

// --- Tabs ---

@Composable
private fun RolesTab(project: Project) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items are keyed by role id, so each card keeps its identity when the list changes.
        items(project.roles, key = { it.id }) { role -> RoleCard(role) }
    }
}

/**
 * One card per role, with the role title above the assigned user's name.
 */
@Composable
private fun RoleCard(role: ProjectRole) {
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.Person, null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(role.roleTitle, fontWeight = FontWeight.SemiBold)
                Text(role.user.name, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Maps a task status code to its label. Any code other than IN_PROGRESS or DONE, including
 * PENDING, gets the pending label.
 */
internal fun taskStatusLabel(status: String) = when (status) {
    "IN_PROGRESS" -> "চলছে"; "DONE" -> "শেষ ✓"; else -> "বাকি"
}

/**
 * Lists the project's tasks, or shows the empty view and returns early when there are none.
 */
@Composable
private fun TasksTab(
    project: Project,
    myUserId: String?,
    canManage: Boolean,
    onSetStatus: (taskId: String, status: String) -> Unit,
) {
    if (project.tasks.isEmpty()) { EmptyView(stringResource(R.string.task_empty)); return }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(project.tasks, key = { it.id }) { task ->
            TaskCard(task, myUserId, canManage, onSetStatus)
        }
    }
}

/**
 * Card for one task, with its status chip and, for users allowed to move it, buttons that advance
 * its status.
 */
@Composable
private fun TaskCard(
    task: ProjectTask,
    myUserId: String?,
    canManage: Boolean,
    onSetStatus: (taskId: String, status: String) -> Unit,
) {
    // The null check on myUserId stops an unassigned task, whose assignee id is null, from
    // matching a user whose id is also null.
    val isAssignee = myUserId != null && task.assignedTo?.id == myUserId
    // Admins can move any task; other members can move only tasks assigned to them.
    val canMove = canManage || isAssignee
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        // animateContentSize smooths the change in height when the buttons disappear after a task
        // reaches DONE.
        Column(Modifier.padding(12.dp).animateContentSize()) {
            Row(verticalAlignment = Alignment.Top) {
                Column(Modifier.weight(1f)) {
                    Text(task.title, fontWeight = FontWeight.SemiBold)
                    if (!task.description.isNullOrBlank()) {
                        Text(task.description, style = MaterialTheme.typography.bodySmall)
                    }
                }
                // The chip's click handler is empty, so the chip only displays the status.
                AssistChip(onClick = {}, label = { Text(taskStatusLabel(task.status)) })
            }
            Text(
                "দায়িত্বে: ${task.assignedTo?.name ?: "—"}",
                style = MaterialTheme.typography.labelSmall,
            )
            // Status transition buttons (assignees or managers only).
            if (canMove && task.status != "DONE") {
                Row(Modifier.padding(top = 6.dp)) {
                    // The forward step sends PENDING to IN_PROGRESS and any other status that is
                    // not DONE to DONE, so an IN_PROGRESS task shows only the finish button.
                    val next = if (task.status == "PENDING") "IN_PROGRESS" else "DONE"
                    val label = if (task.status == "PENDING") "শুরু করুন" else "শেষ হয়েছে"
                    OutlinedButton(onClick = { onSetStatus(task.id, next) }) { Text(label) }
                    Spacer(Modifier.width(6.dp))
                    // A pending task also gets a shortcut that goes straight to DONE, skipping
                    // IN_PROGRESS.
                    if (task.status == "PENDING") {
                        TextButton(onClick = { onSetStatus(task.id, "DONE") }) { Text("শেষ ✓") }
                    }
                }
            }
        }
    }
}

/**
 * PAID and PARTIAL have their own labels; any other pledge status code gets the default pledged
 * label.
 */
internal fun pledgeStatusLabel(status: String) = when (status) {
    "PAID" -> "পরিশোধিত ✓"; "PARTIAL" -> "আংশিক"; else -> "অঙ্গীকার"
}

@Composable
private fun PledgesTab(project: Project) {
    // An empty pledge list shows the empty view and returns before the list is built.
    if (project.pledges.isEmpty()) { EmptyView(stringResource(R.string.pledge_empty)); return }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(project.pledges, key = { it.id }) { pledge ->
            ElevatedCard(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(pledge.user.name, fontWeight = FontWeight.SemiBold)
                        // Shows the paid amount over the pledged amount, both cut to whole
                        // numbers; for example, 250.0 of 1000.0 reads "250 / 1000".
                        Text("${pledge.paidAmount.toInt()} / ${pledge.pledgedAmount.toInt()}", style = MaterialTheme.typography.bodySmall)
                    }
                    AssistChip(onClick = {}, label = { Text(pledgeStatusLabel(pledge.status)) })
                }
            }
        }
    }
}

/**
 * Lists ledger entries keyed by id. A tap on an entry that has a receipt number is passed up as
 * that entry's id.
 */
@Composable
private fun LedgerTab(project: Project, onOpenReceipt: (entryId: String) -> Unit) {
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(project.ledger, key = { it.id }) { entry -> LedgerRow(entry, onOpenReceipt) }
    }
}

/**
 * One ledger line: the description, a credit line and a signed amount, with two ways to see a
 * receipt. Tapping the row opens the numbered receipt through the callback, and the image icon
 * opens the stored photo inside this row.
 */
@Composable
internal fun LedgerRow(entry: LedgerEntry, onOpenReceipt: (entryId: String) -> Unit) {
    // Only the exact type INCOME counts as income. Any other type is shown as an outflow, with a
    // minus sign and the error color.
    val isIncome = entry.type == "INCOME"
    // Per-row flag for the photo viewer. Rows are keyed by entry id, so the flag stays with its
    // entry when the list changes.
    var viewingReceipt by remember { mutableStateOf(false) }
    // The row is clickable only when the entry has a receipt number; other rows get a plain
    // Modifier and ignore taps.
    ListItem(
        modifier = if (entry.receiptNo != null) Modifier.clickable { onOpenReceipt(entry.id) } else Modifier,
        headlineContent = { Text(entry.description) },
        supportingContent = {
            // Credit line: contributor (if any), recorder and receipt number.
            val contributor = entry.contributor?.name ?: entry.contributorName
            val credit = buildList {
                // A linked member's name takes priority over the free-text contributor name. If
                // both are null or blank, the donor part is left out.
                if (!contributor.isNullOrBlank()) add("দাতা: $contributor")
                add("আদায়কারী: ${entry.recordedBy.name}")
                // Receipt numbers are padded with zeros to five digits before the digits are
                // converted; for example, 42 becomes 00042. Numbers with five or more digits are
                // left as they are.
                entry.receiptNo?.let { add("রশিদ নং #${it.toString().padStart(5, '0').toBanglaDigits()}") }
            }.joinToString(" · ")
            Text(credit)
        },
        leadingContent = if (entry.receiptImageUrl != null) {
            {
                // Shown only for entries with an image URL. Tapping it sets the local viewer flag
                // and does not call the model.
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
        // The URL is checked again together with the flag, so the viewer opens only with a
        // non-null image.
        ImageViewerDialog(imageUrl = entry.receiptImageUrl, onDismiss = { viewingReceipt = false })
    }
}

// Dialog for adding an income or expense entry to the project ledger, with an optional
// member or external donor and an optional receipt image.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddLedgerEntryDialog(
    members: List<SamajMember>,
    onDismiss: () -> Unit,
    onSubmit: (String, Double, String, Uri?, String?, String?) -> Unit,
) {
    // Income is the default type. Switching to expense hides the contributor controls but keeps
    // their values, which the save step then ignores.
    var isIncome by remember { mutableStateOf(true) }
    var amount by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    // The picked receipt image, or null. The photo picker's result sets it, and the close button
    // on the thumbnail clears it.
    var receipt by remember { mutableStateOf<Uri?>(null) }

    // If the user backs out of the picker, the result is null, which clears any earlier choice.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri -> receipt = uri },
    )

    // The menu keeps selectedMember and isNonMember mutually exclusive: picking a member clears
    // the non-member flag, and picking the non-member option clears the member.
    var isMemberExpanded by remember { mutableStateOf(false) }
    var selectedMember by remember { mutableStateOf<SamajMember?>(null) }
    var isNonMember by remember { mutableStateOf(false) }
    // Free-text donor name, used only while isNonMember is set.
    var nonMemberName by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val value = amount.toDoubleOrNull()
                if (value != null && description.isNotBlank()) {
                    onSubmit(
                        if (isIncome) "INCOME" else "EXPENSE",
                        value,
                        description,
                        receipt,
                        if (isIncome) selectedMember?.user?.id else null,
                        if (isIncome && isNonMember && nonMemberName.trim().isNotBlank()) nonMemberName.trim() else null
                    )
                }
            }) { Text(stringResource(R.string.dialog_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
        title = { Text("হিসাব যোগ করুন") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    FilterChip(selected = isIncome, onClick = { isIncome = true }, label = { Text("আয়") })
                    Spacer(Modifier.width(8.dp))
                    FilterChip(selected = !isIncome, onClick = { isIncome = false }, label = { Text("খরচ") })
                }
                // Contributor controls appear only for income, matching the save step, which drops
                // them for expenses.
                if (isIncome) {
                    ExposedDropdownMenuBox(
                        expanded = isMemberExpanded,
                        onExpandedChange = { isMemberExpanded = !isMemberExpanded },
                    ) {
                        // Read-only anchor that shows the current contributor choice: the
                        // non-member label, the picked member's name, or the no-donor label.
                        TextField(
                            value = if (isNonMember) "সদস্য নন (নাম লিখুন)"
                                    else selectedMember?.user?.name ?: "কোনো দাতা নির্দিষ্ট নেই",
                            onValueChange = { selectedMember = null },
                            readOnly = true,
                            label = { Text("কার কাছ থেকে (ঐচ্ছিক)") },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isMemberExpanded) },
                            modifier = Modifier.fillMaxWidth().menuAnchor()
                        )
                        // Lists every member first, then a final option for a donor who is not a
                        // member.
                        ExposedDropdownMenu(
                            expanded = isMemberExpanded,
                            onDismissRequest = { isMemberExpanded = false }
                        ) {
                            // Each member is labelled by name, or by phone when the name is blank.
                            members.forEach { member ->
                                DropdownMenuItem(
                                    text = { Text(member.user.name.ifBlank { member.user.phone }) },
                                    onClick = {
                                        selectedMember = member
                                        isNonMember = false
                                        isMemberExpanded = false
                                    }
                                )
                            }
                            // Choosing the non-member option clears any picked member and shows
                            // the name field below.
                            DropdownMenuItem(
                                text = { Text("সদস্য নন (নাম লিখুন)") },
                                onClick = {
                                    selectedMember = null
                                    isNonMember = true
                                    isMemberExpanded = false
                                }
                            )
                        }
                    }
                    if (isNonMember) {
                        VoiceTextField(
                            value = nonMemberName,
                            onValueChange = { nonMemberName = it },
                            modifier = Modifier.fillMaxWidth(),
                            label = { Text("দাতার নাম") },
                            singleLine = true
                        )
                    }
                }
                // The amount is kept as raw text and parsed only on save; the number keyboard is a
                // hint, not a filter.
                VoiceTextField(
                    value = amount,
                    onValueChange = { amount = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = { Text("টাকার পরিমাণ") },
                    singleLine = true,
                )
                VoiceTextField(
                    value = description,
                    onValueChange = { description = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("বিবরণ") },
                )
                // Opens the system photo picker limited to images; the chosen Uri reaches receipt
                // through the launcher above.
                OutlinedButton(onClick = {
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }) { Text(stringResource(R.string.ledger_add_receipt_photo)) }
                // Thumbnail of the picked receipt, with a small button in its corner that removes
                // it.
                if (receipt != null) {
                    Box(modifier = Modifier.size(64.dp)) {
                        AsyncImage(
                            model = receipt,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop,
                        )
                        IconButton(
                            onClick = { receipt = null },
                            modifier = Modifier.size(20.dp).align(Alignment.TopEnd)
                        ) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = "ছবি সরান")
                        }
                    }
                }
            }
        },
    )
}

/**
 * Edit form filled from the project. The remembered values are taken when the dialog enters
 * composition and are not read again if the project changes while the dialog is open.
 */
@Composable
private fun EditProjectDialog(
    project: Project,
    onDismiss: () -> Unit,
    onSubmit: (title: String, description: String, target: Double, status: String) -> Unit
) {
    var title by remember { mutableStateOf(project.title) }
    var description by remember { mutableStateOf(project.description) }
    // The target is shown as a whole number, so 1500.75 appears as 1500, and that is the value
    // sent if the field is left unchanged.
    var target by remember { mutableStateOf(project.targetAmount.toInt().toString()) }
    // Holds one of the STATUSES codes, or the project's own code if it is none of them; in that
    // case no chip starts out selected.
    var status by remember { mutableStateOf(project.status) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                // Submit only when title and description are filled and the target parses as a number
                val t = target.toDoubleOrNull()
                if (title.isNotBlank() && description.isNotBlank() && t != null) {
                    // An edited target such as "12000" parses to 12000.0. Text that contains
                    // letters leaves the dialog open without submitting.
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
                // This field has no number keyboard and no filter; parsing on save is the only
                // check.
                VoiceTextField(target, { target = it }, modifier = Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.target_amount)) })
                Text(stringResource(R.string.project_status_label), style = MaterialTheme.typography.labelLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip per status. A code outside the known four would fall back to its
                    // raw text, but STATUSES lists only those four.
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

// ---- Dialogs ----

@Composable
private fun AssignRoleDialog(
    members: List<SamajMember>,
    onDismiss: () -> Unit,
    onSubmit: (userId: String, title: String) -> Unit,
) {
    // Starts with no member chosen, so the save button stays disabled until the picker sets an id;
    // the non-null check there is what makes the later userId!! hold.
    var userId by remember { mutableStateOf<String?>(null) }
    // The role title is checked after trimming and needs at least two characters, so " a " with
    // spaces is still rejected.
    var title by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.role_assign)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // allowNone is false, so the picker offers only real members and userId can only
                // become a member's id.
                MemberPicker(members, userId, "সদস্য", allowNone = false) { userId = it }
                VoiceTextField(
                    value = title, onValueChange = { title = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("দায়িত্ব") },
                    singleLine = true,
                )
                // Preset titles that fill the title field when tapped
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Tapping a preset chip replaces whatever was typed.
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
            ) { Text(stringResource(R.string.dialog_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
    )
}

/**
 * Creates a task from a trimmed title of at least two characters and an optional assignee id,
 * where null means unassigned.
 */
@Composable
private fun NewTaskDialog(
    members: List<SamajMember>,
    onDismiss: () -> Unit,
    onSubmit: (String, String?) -> Unit,
) {
    var title by remember { mutableStateOf("") }
    // Null by default, so a task saved without touching the picker has no assignee.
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
                // allowNone lets the user set the assignee back to null after picking someone.
                MemberPicker(
                    members = members, selectedId = assignee, allowNone = true,
                    label = "কে করবেন",
                    onSelect = { assignee = it },
                )
            }
        },
    )
}

// The pledge dialog with its amount
// field and quick-amount chips, the small state setters used by the ledger, edit, role and
// task dialogs, and the refresh helpers that re-run the screen's composables.
// fun ProjectDetailScreen(projectId: String, onBack: () -> Unit, model: ProjectDetailViewModel)
// fun SummaryStat(label: String, d: Double)
// fun TasksTab(project: Project, s: String?, z: Boolean, onSetStatus: (String, String) -> Unit)
// fun MemberPicker(members: List<SamajMember>, s: String?, label: String, allowNone: Boolean, onSelect: (String?) -> Unit)
@Composable
private fun PledgeDialog(onDismiss: () -> Unit, onSubmit: (Double) -> Unit) {
    // The amount text holds digits only; the field's change handler below enforces this.
    var amount by remember { mutableStateOf("") }
    // Parsed on every recomposition; empty text gives null, which keeps the button disabled.
    val parsed = amount.toDoubleOrNull()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSubmit(parsed!!) }, enabled = parsed != null && parsed >= 1) {
                Text(stringResource(R.string.pledge))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.pledge_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.pledge_hint), style = MaterialTheme.typography.bodySmall)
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
                    // A quick amount replaces the field's text; for example, tapping 1000 sets it
                    // to "1000", which then parses to 1000.0.
                    listOf(500, 1000, 5000).forEach { v ->
                        SuggestionChip(onClick = { amount = v.toString() }, label = { PledgePresetText(v).invoke() })
                    }
                }
            }
        },
    )
}

private fun pledgeAmount(s: MutableState<String>): String = s.value
internal fun setTabIndex(s: MutableIntState, i: Int) { s.intValue = i }
private fun setLedgerEntryAmount(s: MutableState<String>, v: String) { s.value = v }
private fun setLedgerEntryDescription(s: MutableState<String>, v: String) { s.value = v }
private fun setLedgerEntryReceipt(s: MutableState<Uri?>, v: Uri?) { s.value = v }
internal fun setLedgerEntryMember(s: MutableState<SamajMember?>, v: SamajMember?) { s.value = v }
private fun setLedgerEntryNonMemberName(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectTitle(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectDescription(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectTarget(s: MutableState<String>, v: String) { s.value = v }
private fun setEditProjectStatus(s: MutableState<String>, v: String) { s.value = v }
private fun setAssignRoleUserId(s: MutableState<String>, v: String) { s.value = v }
private fun setAssignRoleTitle(s: MutableState<String>, v: String) { s.value = v }
private fun setNewTaskTitle(s: MutableState<String>, v: String) { s.value = v }
private fun setNewTaskAssignee(s: MutableState<String>, v: String) { s.value = v }
private fun setPledgeAmount(s: MutableState<String>, v: String) { s.value = v }

@Composable
private fun memberPickerRefresh(members: List<SamajMember>, selectedId: String?, label: String, allowNone: Boolean, onSelect: (String?) -> Unit) { MemberPicker(members, selectedId, label, allowNone, onSelect) }

@Composable private fun projectDetailScreenRefresh(projectId: String, onBack: () -> Unit, model: ProjectDetailViewModel) { ProjectDetailScreen(projectId, onBack, model) }
@Composable private fun summaryStatRefresh(label: String, value: Double) { SummaryStat(label, value) }
@Composable private fun tasksTabRefreshA(project: Project, myUserId: String?, canManage: Boolean, onSetStatus: (String, String) -> Unit) { TasksTab(project, myUserId, canManage, onSetStatus) }
@Composable private fun tasksTabRefreshB(project: Project, myUserId: String?, canManage: Boolean, onSetStatus: (String, String) -> Unit) { TasksTab(project, myUserId, canManage, onSetStatus) }

private fun MutableState<String>.editProjectDialogTitle(): String =
    value

private fun MutableState<String>.editProjectDialogDescription(): String =
    value

private fun MutableState<String>.editProjectDialogTarget(): String =
    value

private fun MutableState<String>.editProjectDialogStatus(): String =
    value

// Read-only dropdown that picks a member by user id.
@Composable
private fun MemberPicker(
    members: List<SamajMember>,
    selectedId: String?,
    label: String,
    allowNone: Boolean,
    onSelect: (String?) -> Unit
) {
    // Open or closed state of this picker's menu, kept separately by each picker instance.
    val expanded = remember { mutableStateOf(false) }
    // A null or unmatched selectedId yields null here, so the field falls back to the "none"
    // label when allowed, otherwise blank text.
    val selected = members.find { it.user.id == selectedId }

    // The box reports the expanded value it wants, which is written straight into the local state.
    ExposedDropdownMenuBox(
        expanded = expanded.memberPickerIsExpanded(),
        onExpandedChange = { expanded.memberPickerSetExpanded(it) }
    ) {
        // The field is read-only, so the choice can change only through the menu items.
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
        // Each item reports its choice through onSelect and then closes the menu. The caller
        // stores the id and passes it back as selectedId, which drives the text shown above.
        ExposedDropdownMenu(
            expanded         = expanded.memberPickerIsExpanded(),
            onDismissRequest = { expanded.memberPickerSetExpanded(false) },
            content          = {
                if (allowNone) {
                    // Selecting "none" reports null, which the find above never matches, so the
                    // field shows the "none" label again.
                    DropdownMenuItem(
                        text    = { Text("কাউকে না") },
                        onClick = {
                            onSelect(null)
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
 * Reads the picker's expanded flag for the box, the trailing icon and the menu.
 */
private fun MutableState<Boolean>.memberPickerIsExpanded(): Boolean =
    value

/**
 * Writes the picker's expanded flag; both the box's change handler and the menu items use it.
 */
private fun MutableState<Boolean>.memberPickerSetExpanded(value: Boolean) {
    this.value = value
}
