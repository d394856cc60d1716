package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.R
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.screens.receipt.ReceiptDialog

private val STATUSES = listOf("PROPOSED", "ONGOING", "COMPLETED", "STALLED")
internal val TASK_STATUSES = listOf("PENDING", "IN_PROGRESS", "DONE")

/**
 * Every status not listed here, including STALLED and unknown or empty strings, gets the stalled
 * label.
 */
internal fun statusLabel(status: String): String = when (status) {
    "ONGOING" -> "চলমান"
    "PROPOSED" -> "প্রস্তাবিত"
    "COMPLETED" -> "সম্পন্ন"
    else -> "স্থগিত"
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProjectDetailScreen(
    projectId: String,
    onBack: () -> Unit,
    model: ProjectDetailViewModel = hiltViewModel(),
) {
    val state = model.uiState
    // These dialog flags and the tab index use remember, so they are lost when the activity is
    // recreated.
    var tab by remember { mutableIntStateOf(0) }
    var showLedgerDialog by remember { mutableStateOf(false) }
    var showEditDialog by remember { mutableStateOf(false) }
    var showDeleteConfirm by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }
    var showRoleDialog by remember { mutableStateOf(false) }
    var showTaskDialog by remember { mutableStateOf(false) }
    var showPledgeDialog by remember { mutableStateOf(false) }
    val tabTitles = listOf(
        stringResource(R.string.project_roles),
        stringResource(R.string.project_tasks),
        stringResource(R.string.project_pledges),
        stringResource(R.string.project_ledger),
    )
    val snackbar = remember { SnackbarHostState() }

    // This runs only when isDeleted changes. It navigates back once the model reports the delete
    // succeeded, not when the confirm button is tapped.
    LaunchedEffect(state.isDeleted) { if (state.isDeleted) onBack() }
    // This effect is keyed on the message text. showSnackbar suspends until the snackbar is
    // dismissed, and only then is the message cleared. Clearing to null means a later identical
    // message still changes the key and shows again.
    LaunchedEffect(state.message) {
        state.message?.let {
            snackbar.showSnackbar(it)
            model.clearMessage()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.project?.title ?: "") },
                actions = {
                    if (state.isAdmin) {
                        IconButton(onClick = { showMenu = true }) {
                            Icon(Icons.Default.MoreVert, "more")
                        }
                        // showMenu is reset on every item click, so choosing an action both closes
                        // the menu and opens its dialog.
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
            if (state.isAdmin) {
                // The tab index picks which add dialog opens. 0 is roles, 1 is tasks, 2 is pledges
                // and 3 is ledger, matching tabTitles. Any other index opens nothing.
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
            // Loading takes priority over an error, and an error over content. If none of these
            // apply, the body stays blank.
            when {
                state.isLoading -> LoadingView()
                state.errorMessage != null -> ErrorView(state.errorMessage) { model.load() }
                state.project != null -> {
                    // state.project is read through a property, so the null check above does not
                    // smart-cast it. The surrounding branch guarantees it is non-null here.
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
                        // The else branch covers index 3 and any other value, so an out-of-range
                        // tab still shows the ledger rather than nothing. The indices here, in the
                        // FAB handler and in tabTitles must stay in the same order.
                        when (tab) {
                            0 -> RolesTab(project)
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
        AddLedgerEntryDialog(
            members = state.members,
            onDismiss = { showLedgerDialog = false },
            submit = { type, desc, amount, date, payer, receiver ->
                if (model.addLedgerEntry(type, desc, amount, date, payer, receiver)) {
                    // The dialog closes only when the model accepts the entry. On rejection it
                    // stays open with the user's input so it can be corrected.
                    showLedgerDialog = false
                }
            },
        )
    }
    if (showRoleDialog) {
        AssignRoleDialog(
            members = state.members,
            onDismiss = { showRoleDialog = false },
            submit = { userId, role ->
                if (model.assignRole(userId, role)) showRoleDialog = false
            },
        )
    }
    if (showTaskDialog) {
        NewTaskDialog(
            members = state.members,
            onDismiss = { showTaskDialog = false },
            submit = { title, assignedToId ->
                if (model.createTask(title, assignedToId)) showTaskDialog = false
            },
        )
    }
    if (showPledgeDialog) {
        PledgeDialog(
            onDismiss = { showPledgeDialog = false },
            submit = { amount ->
                if (model.pledge(amount)) showPledgeDialog = false
            },
        )
    }
    // Visibility is driven by model state rather than a local flag, so closeReceipt is the only
    // way this dialog is dismissed.
    if (state.showReceipt) {
        ReceiptDialog(state.receipt, state.receiptLoading, state.receiptError) {
            model.closeReceipt()
        }
    }
    // This guard keeps the project!! below from throwing if the project is still null, for example
    // while loading or after a failed load.
    if (showEditDialog && state.project != null) {
        EditProjectDialog(
            project = state.project!!,
            onDismiss = { showEditDialog = false },
            save = { title, description, location, status ->
                if (model.updateProject(title, description, location, status)) {
                    showEditDialog = false
                }
            },
        )
    }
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
