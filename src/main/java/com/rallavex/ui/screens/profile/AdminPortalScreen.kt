/*
 * Shows the admin portal from AdminPortalViewModel. An overview card of app-wide counts and money
 * totals comes first, then one card per table that opens that table by its name. The screen starts
 * loading itself, and the state fields choose between a spinner, a full-screen error and the list.
 * Once an overview has been loaded, a later error no longer replaces the screen, and the last
 * figures stay in view.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

/**
 * The app admin's portal: figures over the whole app and the tables to browse and edit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminPortalScreen(
    onBack: () -> Unit,
    onOpenTable: (String) -> Unit,
    viewModel: AdminPortalViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    // The view model does not load by itself; this also refreshes the figures on coming back
    // from a table.
    LaunchedEffect(Unit) { viewModel.load() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = AdminPortalTitle,
                navigationIcon = { IconButton(onClick = onBack, content = AdminPortalBackIcon) },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The spinner wins over everything, and an error replaces the list only while there is
            // no overview.
            when {
                state.isLoading -> LoadingView()
                // If an overview exists and an error is also set, the else branch runs and this
                // screen does not show the error text.
                state.errorMessage != null && state.overview == null ->
                    ErrorView(state.errorMessage) { viewModel.load() }

                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The header is always shown. When the overview is null, only its card is left
                    // out.
                    item(content = AdminPortalOverviewHeader)
                    state.overview?.let { o ->
                        item {
                            Card(Modifier.fillMaxWidth()) {
                                Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                                    // Nine label and value rows. Money is formatted with "%.0f",
                                    // which rounds to a whole taka, so 1234.56 shows as ৳1235 and
                                    // a balance of -50.4 as ৳-50.
                                    listOf(
                                        "ব্যবহারকারী" to "${o.userCount}",
                                        "সমাজ" to "${o.samajCount}",
                                        "প্রকল্প" to "${o.projectCount}",
                                        "মসজিদ" to "${o.mosqueCount}",
                                        "পোস্ট" to "${o.postCount}",
                                        "অপেক্ষমাণ সদস্য আবেদন" to "${o.pendingMemberRequests}",
                                        "মোট আয়" to "৳${"%.0f".format(o.totalIncome)}",
                                        "মোট ব্যয়" to "৳${"%.0f".format(o.totalExpense)}",
                                        "স্থিতি" to "৳${"%.0f".format(o.balance)}",
                                    ).forEach { (label, value) ->
                                        // One node for label and figure, so both are read together.
                                        Row(
                                            Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
                                            horizontalArrangement = Arrangement.SpaceBetween,
                                        ) {
                                            Text(label, style = MaterialTheme.typography.bodyMedium)
                                            Text(value, fontWeight = FontWeight.Bold)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    item(content = AdminPortalTablesHeader)
                    // Rows are keyed by table name, and a tap passes that name to onOpenTable. The
                    // count is shown at the row's end.
                    items(state.tables, key = { it.name }) { table ->
                        Card(onClick = { onOpenTable(table.name) }, modifier = Modifier.fillMaxWidth()) {
                            ListItem(
                                headlineContent = { Text(table.label, fontWeight = FontWeight.Medium) },
                                supportingContent = { Text(table.name) },
                                trailingContent = { Text("${table.count}", style = MaterialTheme.typography.titleMedium) },
                            )
                        }
                    }
                }
            }
        }
    }
}
