package com.rallavex.ui.screens.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

/**
 * One admin table's records: search, load more, open one or add one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminTableScreen(
    onBack: () -> Unit,
    onOpenRecord: (table: String, id: String?) -> Unit,
    viewModel: AdminTableViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    val table = state.table
    // The view model loads once; coming back from a record (saved, added or deleted) reloads the
    // list so it shows the table as it now is.
    var shown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) { if (shown) viewModel.load() else shown = true }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(table?.label.orEmpty()) },
                navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletonsAdminTableScreen.backIcon) },
                actions = {
                    // A read-only table takes no new records.
                    if (table != null && !table.readOnly) {
                        IconButton(
                            onClick = { onOpenRecord(viewModel.tableName, null) },
                            content = ComposableSingletonsAdminTableScreen.addRecordIcon,
                        )
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            OutlinedTextField(
                value = state.query,
                onValueChange = viewModel::onQueryChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = ComposableSingletonsAdminTableScreen.searchHintText,
                leadingIcon = ComposableSingletonsAdminTableScreen.searchIcon,
                singleLine = true,
            )
            when {
                state.isLoading -> LoadingView()
                state.errorMessage != null && state.rows.isEmpty() ->
                    ErrorView(state.errorMessage) { viewModel.load() }

                table == null || state.rows.isEmpty() -> EmptyView("কোনো রেকর্ড নেই")
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    items(state.rows) { row ->
                        ListItem(
                            headlineContent = { Text(recordTitle(table, row)) },
                            supportingContent = { Text(recordSubtitle(table, row), maxLines = 2) },
                            modifier = Modifier.clickable { onOpenRecord(viewModel.tableName, row.get("id")?.asString) },
                        )
                        HorizontalDivider()
                    }
                    // Rows come a page at a time; the rest are fetched on request.
                    if (state.rows.size < state.total) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                                if (state.isLoadingMore) {
                                    CircularProgressIndicator()
                                } else {
                                    OutlinedButton(onClick = viewModel::loadMore, content = ComposableSingletonsAdminTableScreen.loadMoreText)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
