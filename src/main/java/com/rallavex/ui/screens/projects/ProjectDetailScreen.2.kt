package com.rallavex.ui.screens.projects

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Task
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rallavex.R
import com.rallavex.data.model.Project
import kotlinx.coroutines.launch

data class TabItem(val title: String, val icon: ImageVector)

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ProjectDetailScreen(projectId: String, viewModel: ProjectDetailViewModel = hiltViewModel()) {
    /**
     * Keyed on projectId, so the view model is re-pointed only when the id changes, not on every
     * recomposition.
     */
    LaunchedEffect(projectId) { viewModel.setProjectId(projectId) }
    val project by viewModel.project.collectAsStateWithLifecycle()
    val ledger by viewModel.ledger.collectAsStateWithLifecycle()
    val members by viewModel.members.collectAsStateWithLifecycle()
    val tasks by viewModel.tasks.collectAsStateWithLifecycle()
    val currentUser by viewModel.currentUserProfile.collectAsStateWithLifecycle()

    /**
     * A profile that has not loaded yet (null) counts as non-admin, so admin actions and the
     * Manage tab appear only after it arrives.
     */
    val isAdmin = currentUser?.isAdmin == true

    // Tab definition
    val tabBase = listOf(
        TabItem(stringResource(R.string.tab_summary), Icons.Default.Info),
        TabItem(stringResource(R.string.tab_ledger), Icons.Default.Receipt),
        TabItem(stringResource(R.string.tab_members), Icons.Default.People),
        TabItem(stringResource(R.string.tab_tasks), Icons.Default.Task)
    )
    /**
     * The Manage tab is appended last so the first four page indices stay the same for admins and
     * non-admins alike.
     */
    val tabs = if (isAdmin) tabBase + TabItem(stringResource(R.string.tab_manage), Icons.Default.Settings) else tabBase

    /**
     * The page count is read from the lambda on each pass, so it shrinks from five to four when
     * admin status is lost. The indicator lookup below indexes tabPositions by currentPage, which
     * relies on the pager clamping to the new count.
     */
    val pagerState = rememberPagerState(initialPage = 0) { tabs.size }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    /**
     * Read once here because stringResource can only be called in composition, while the share
     * lambdas run outside it.
     */
    val kinkoOdoLabel = stringResource(R.string.kinko_odo)

    // Dialog states
    var showPledgeDialog by remember { mutableStateOf(false) }
    var showEditDialog by remember { mutableStateOf(false) }
    var showLedgerDialog by remember { mutableStateOf(false) }
    var showTaskDialog by remember { mutableStateOf(false) }
    var showRoleDialog by remember { mutableStateOf(false) }
    var showDeleteConfirmDialog by remember { mutableStateOf(false) }
    var showSendInstructionsDialog by remember { mutableStateOf(false) }

    // Snackbar for messages
    LaunchedEffect(Unit) {
        // The view model emits fixed English keys. Only the five keys mapped here get translated,
        // and any other message is shown as-is. The map is rebuilt for each message so the strings
        // follow the current context.
        viewModel.message.collect { msg ->
            val labelMap = mapOf(
                "✅ Pledge fulfilled" to context.getString(R.string.msg_pledge_fulfilled),
                "✅ Entry added"      to context.getString(R.string.msg_entry_added),
                "Task created"        to context.getString(R.string.msg_task_created),
                "Role assigned"       to context.getString(R.string.msg_role_assigned),
                "Project updated"     to context.getString(R.string.msg_project_updated)
            )
            // showSnackbar suspends until the snackbar is dismissed, so messages queue up and are
            // shown one at a time.
            snackbarHostState.showSnackbar(labelMap[msg] ?: msg)
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            LargeTopAppBar(
                title = { Text(project?.title ?: "...", maxLines = 2, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = { }) { Icon(Icons.Default.ArrowBack, null) }
                },
                actions = {
                    if (isAdmin) {
                        IconButton(onClick = { showSendInstructionsDialog = true }) {
                            Icon(Icons.Default.Send, contentDescription = stringResource(R.string.send_instructions))
                        }
                        IconButton(onClick = { showEditDialog = true }) {
                            Icon(Icons.Default.Edit, contentDescription = stringResource(R.string.edit))
                        }
                        IconButton(onClick = { showDeleteConfirmDialog = true }) {
                            Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.delete), tint = MaterialTheme.colorScheme.error)
                        }
                    }
                    val odoLabel = kinkoOdoLabel
                    IconButton(onClick = {
                        project?.shareUrlOdo()?.let { url ->

                            val intent = Intent(Intent.ACTION_SEND).apply {

                                type = "text/plain"

                                putExtra(Intent.EXTRA_TEXT, 

                                    "${project?.title} — $odoLabel\n$url")

                            }

                            // A null chooser title lets the system use its default heading. The
                            // share action does nothing while the project is null or has no share
                            // URL.
                            context.startActivity(Intent.createChooser(intent, null))

                        }
                    }) { Icon(Icons.Default.Share, contentDescription = stringResource(R.string.share)) }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            val violet = MaterialTheme.colorScheme.primary
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = violet,
                indicator = { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        color = violet
                    )
                }
            ) {
                tabs.forEachIndexed { index, tab ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(tab.title, maxLines = 1) },
                        icon = { Icon(tab.icon, null, modifier = Modifier.size(18.dp)) },
                        selectedContentColor = violet,
                        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                when (tabs[page].title) {
                    stringResource(R.string.tab_summary) -> SummaryTab(
                        viewModel = viewModel,
                        kinkoOdoLabel = kinkoOdoLabel
                    )
                    stringResource(R.string.tab_ledger) -> LedgerTab(
                        ledger = ledger,
                        balance = project?.balance ?: 0.0,
                        isAdmin = isAdmin,
                        onFulfillPledge = { viewModel.fulfillPledge(it) },
                        onAddLedger = { showLedgerDialog = true }
                    )
                    stringResource(R.string.tab_members) -> MembersTab(
                        members = members,
                        isAdmin = isAdmin,
                        onAssignRole = { userId, role -> viewModel.assignRole(userId, role) },
                        onAddRoleClick = { showRoleDialog = true }
                    )
                    stringResource(R.string.tab_tasks) -> TasksTab(
                        tasks = tasks,
                        members = members,
                        isAdmin = isAdmin,
                        onTaskStatus = { id, s -> viewModel.updateTaskStatus(id, s) },
                        onAssignTask = { viewModel.assignTask(it[0], it[1]) },
                        onAddClick = { showTaskDialog = true }
                    )
                    stringResource(R.string.tab_manage) -> ManageTab(
                        project = project,
                        isAdmin = isAdmin,
                        onEditClick = { showEditDialog = true },
                        onDeleteClick = { showDeleteConfirmDialog = true },
                        onShareOdo = { url ->
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                putExtra(Intent.EXTRA_TEXT, "${project?.title} — $kinkoOdoLabel\n$url")
                            }
                            context.startActivity(Intent.createChooser(intent, null))
                        }
                    )
                }
            }
        }
    }

    // ── Dialogs ────────────────────────────────────────────────────────────
    // Add ledger entry
    if (showLedgerDialog) {
        // The dialog closes right after the entry is handed to the view model. Any failure is
        // reported only through the message flow.
        AddLedgerEntryDialog(
            onConfirm = { type, amount, desc, uri, reference, note ->
                viewModel.addLedgerEntry(type, amount, desc, uri, reference, note)
                showLedgerDialog = false
            },
            onDismiss = { showLedgerDialog = false }
        )
    }

    // Assign role
    if (showRoleDialog) {
        AssignRoleDialog(
            members = members,
            onConfirm = { userId, title ->
                viewModel.assignRole(userId, title)
                showRoleDialog = false
            },
            onDismiss = { showRoleDialog = false }
        )
    }

    // Create task
    if (showTaskDialog) {
        CreateTaskDialog(
            onConfirm = { title, description ->
                viewModel.createTask(title, description)
                showTaskDialog = false
            },
            onDismiss = { showTaskDialog = false }
        )
    }

    // Pledge
    if (showPledgeDialog) {
        // Nothing on this screen sets showPledgeDialog to true, so this dialog stays closed unless
        // that flag is changed here.
        PledgeDialog(
            onConfirm = { amount ->
                viewModel.pledge(amount)
                showPledgeDialog = false
            },
            onDismiss = { showPledgeDialog = false }
        )
    }

    // Edit project
    if (showEditDialog && project != null) {
        // The non-null assertion holds because the condition just checked that project is not
        // null. The dialog stays hidden, even with the flag set, until the project loads.
        EditProjectDialog(
            currentProject = project!!,
            onConfirm = { title, description, budget, status ->
                viewModel.updateProject(title, description, budget, status)
                showEditDialog = false
            },
            onDismiss = { showEditDialog = false }
        )
    }
}

// ── Summary ───────────────────────────────────────────────────────────────────

@Composable
private fun ProjectSummary(project: Project) {
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(project.description, style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                SummaryStat(stringResource(R.string.project_collected), project.collectedAmount)
                SummaryStat(stringResource(R.string.project_spent), project.spentAmount)
                // Balance is taken from the project as given and is not recomputed from collected
                // minus spent.
                SummaryStat(stringResource(R.string.project_balance), project.balance)
            }
        }
    }
}

@Composable
private fun SummaryStat(label: String, value: Double) {
    Column(horizontalAlignment = Alignment.Start) {
        Text(label, style = MaterialTheme.typography.labelLarge)
        // toInt truncates toward zero, so 1234.99 shows as ৳1234 and -5.7 as ৳-5. Values beyond
        // the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        Text("৳${value.toInt()}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
    }
}
