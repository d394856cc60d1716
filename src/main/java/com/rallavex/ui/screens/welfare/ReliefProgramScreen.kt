/*
 * Shows one relief program's households and lets the user record or cancel a distribution for
 * each. The screen reads everything from `viewModel.uiState`, then applies the search text and the
 * "not received" filter locally to pick the visible rows. Tapping a row's button stores that
 * household in local state, which opens `DistributeDialog`; confirming calls
 * `viewModel.distribute`. Long-pressing a household that already has a distribution opens a
 * confirm dialog that calls `viewModel.undoDistribution` with the distribution's id. Any
 * `state.message` is shown once in a snackbar and then cleared through the view model.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.rallavex.data.model.NeedyHousehold
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField
import com.rallavex.ui.screens.admin.isoToLocal

/**
 * Screen entry point; the only navigation it performs itself is `onBack`, and all data changes go
 * through the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReliefProgramScreen(
    onBack: () -> Unit,
    viewModel: ReliefProgramViewModel = hiltViewModel(),
) {
    // Read fresh on every recomposition; the query and the filter flag live in this state, but the
    // filtered list does not.
    val state = viewModel.uiState
    // Remembered so the same host survives recomposition while a snackbar is showing.
    val snackbar = remember { SnackbarHostState() }
    // Household whose distribute dialog is open, or null when no dialog is open; held only in
    // composition, not in the view model.
    var distributing by remember { mutableStateOf<NeedyHousehold?>(null) }
    // Household picked by long-press for cancelling; null keeps the confirm dialog closed.
    var undoTarget by remember { mutableStateOf<NeedyHousehold?>(null) }

    // Keyed on the message text; `showSnackbar` suspends until the snackbar goes away, and only
    // then is the message cleared, so the same text arriving again still counts as a change from
    // null.
    LaunchedEffect(state.message) {
        state.message?.let { snackbar.showSnackbar(it); viewModel.clearMessage() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Column {
                        // Title and subtitle both sit in the app bar, each capped at one line.
                        Text("ত্রাণ বিতরণ", maxLines = 1)
                        // Counts cover all households, not the filtered list; for example, 3
                        // received out of 10 loaded reads as 3/10 whatever the search is.
                        Text(
                            "${state.program?.title ?: "ত্রাণ কর্মসূচি"} · ${state.receivedCount}/${state.households.size} পেয়েছে",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            maxLines = 1,
                        )
                    }
                },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "পেছনে") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The loading and error views replace the list only while no households are loaded, so
            // a reload or a failure with data present keeps the list on screen.
            when {
                state.isLoading && state.households.isEmpty() -> LoadingView()
                state.errorMessage != null && state.households.isEmpty() ->
                    ErrorView(state.errorMessage, { viewModel.load() })

                else -> {
                    // A blank query matches every row; name and address are matched ignoring case,
                    // while phone is a plain substring match and a null phone never matches.
                    val visible = state.households.filter { hh ->
                        val matchesSearch = state.searchQuery.isBlank() ||
                            hh.headName.contains(state.searchQuery, ignoreCase = true) ||
                            hh.address.contains(state.searchQuery, ignoreCase = true) ||
                            hh.phone?.contains(state.searchQuery) == true
                        // With the flag on, only rows with no recorded distribution pass; search
                        // and flag must both hold.
                        val matchesFilter = !state.onlyNotReceived || hh.distribution == null
                        matchesSearch && matchesFilter
                    }
                    Column(Modifier.fillMaxSize()) {
                        // The summary uses the full household list; for example, 10 households
                        // with `receivedCount` 3 show 3 received and 7 not received.
                        Card(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                        ) {
                            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                                Text(state.program?.title ?: "ত্রাণ কর্মসূচি", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                                Spacer(Modifier.height(4.dp))
                                Text(
                                    "পেয়েছে: ${state.receivedCount} · পায়নি: ${state.households.size - state.receivedCount}",
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                // Counted straight from the list's non-null distributions,
                                // separately from `receivedCount`.
                                Text(
                                    "বিতরণ: ${state.households.count { it.distribution != null }}",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )
                            }
                        }
                        // Each keystroke goes to the view model, so the query lives in `uiState`
                        // and drives `visible` on the next recomposition.
                        VoiceTextField(
                            value = state.searchQuery,
                            onValueChange = viewModel::setSearchQuery,
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            placeholder = { Text("নাম/ফোন/এলাকা দিয়ে খুঁজুন") },
                            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                            trailingIcon = {
                                if (state.searchQuery.isNotEmpty()) {
                                    // Clearing to an empty string makes `matchesSearch` true for
                                    // every household.
                                    IconButton(onClick = { viewModel.setSearchQuery("") }) {
                                        Icon(Icons.Filled.Clear, contentDescription = "মুছুন")
                                    }
                                }
                            },
                            singleLine = true,
                        )
                        // The chip's selected look follows `onlyNotReceived` from state; tapping
                        // asks the view model to flip it.
                        FilterChip(
                            selected = state.onlyNotReceived,
                            onClick = viewModel::toggleOnlyNotReceived,
                            label = { Text("শুধু যাদের পায়নি") },
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                        )
                        // Shown when filters exclude every household, even though households are
                        // loaded.
                        if (visible.isEmpty()) {
                            EmptyView("কোনো পরিবার পাওয়া যায়নি")
                        } else {
                            // Only the filtered rows are laid out lazily, with 8dp between cards.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Rows are keyed by household id so each item keeps its identity
                                // as filters change; duplicate ids in `visible` would make
                                // `LazyColumn` throw.
                                items(visible, key = { it.id }) { hh ->
                                    DistributionHouseholdCard(
                                        household = hh,
                                        onDistribute = { distributing = hh },
                                        // Long-press asks whether to undo a recorded distribution
                                        onLongClick = { if (hh.distribution != null) undoTarget = hh },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // `initialItems` pre-fills the items field from state; the dialog is closed before
    // `distribute` runs, using the id captured when it opened.
    distributing?.let { hh ->
        DistributeDialog(
            household = hh,
            initialItems = state.lastItemsTyped,
            onDismiss = { distributing = null },
            onConfirm = { items, amount ->
                distributing = null
                viewModel.distribute(hh.id, items, amount)
            },
        )
    }

    // `hh` is the household as it was at long-press time; the distribution id is read before the
    // state is cleared, and a null id sends no undo call.
    undoTarget?.let { hh ->
        AlertDialog(
            onDismissRequest = { undoTarget = null },
            title = { Text("বিতরণ বাতিল করবেন?") },
            text = { Text("${hh.headName}-কে দেওয়া ত্রাণ বাতিল করবেন?") },
            confirmButton = {
                Button(
                    onClick = {
                        val distributionId = hh.distribution?.id
                        undoTarget = null
                        distributionId?.let { viewModel.undoDistribution(it) }
                    },
                    colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                ) { Text("বাতিল করুন") }
            },
            dismissButton = { TextButton(onClick = { undoTarget = null }) { Text("বন্ধ") } },
        )
    }
}

/**
 * Card for one household: details always, a green distribution line once recorded, and the
 * distribute button only before that.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun DistributionHouseholdCard(
    household: NeedyHousehold,
    onDistribute: () -> Unit,
    onLongClick: () -> Unit,
) {
    // `combinedClickable` needs an `onClick`; it is empty here, so a long press is the card's only
    // gesture.
    Card(modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = {})) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the text take the leftover width so the button on the right keeps its
            // size.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(household.headName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                // Address and member count, with the count passed through `toBanglaDigits`.
                Text(
                    "${household.address} · ${household.memberCount.toBanglaDigits()} জন",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // Rendered only when a distribution exists, which is also when the screen allows
                // long-press undo.
                household.distribution?.let { d ->
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        Icon(
                            Icons.Filled.CheckCircle,
                            contentDescription = "দেওয়া হয়েছে",
                            modifier = Modifier.size(16.dp),
                            tint = androidx.compose.ui.graphics.Color(0xFF2E7D32),
                        )
                        // Items come first, then the amount in brackets with the taka sign only
                        // when `amount` is non-null, then the first 16 characters of
                        // `isoToLocal(givenAt)`. For example, rice with no amount becomes the
                        // items text, a separator, and the time.
                        Text(
                            "${d.items}${d.amount?.let { " (৳${it.toBanglaDigits()})" } ?: ""} · ${isoToLocal(d.givenAt).take(16).toBanglaDigits()}",
                            color = androidx.compose.ui.graphics.Color(0xFF2E7D32),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Gap so the text column never touches the button.
            Spacer(Modifier.width(8.dp))
            // Once a distribution exists the button is gone, so long-press undo is the only way to
            // change that household.
            if (household.distribution == null) {
                Button(onClick = onDistribute) { Text("বিতরণ দিন") }
            }
        }
    }
}

/**
 * Collects the items text and an optional amount, and passes the trimmed items and the parsed
 * amount (or null) to `onConfirm`.
 */
@Composable
private fun DistributeDialog(
    household: NeedyHousehold,
    initialItems: String,
    onDismiss: () -> Unit,
    onConfirm: (String, Double?) -> Unit,
) {
    // Seeded once per dialog entry; the dialog leaves composition when closed, so each opening
    // starts again from `initialItems`.
    var items by remember { mutableStateOf(initialItems) }
    // Raw amount text as typed; for example, "১২৫" is mapped to "125" and parses to 125.0, while
    // "১২৫ টাকা" parses to null.
    var amount by remember { mutableStateOf("") }
    // Bangla digits (typed or heard by voice input) count as digits; an amount that still does not
    // parse keeps the confirm button off rather than being dropped.
    val parsedAmount = amount.map { if (it in '০'..'৯') '0' + (it - '০') else it }.joinToString("").toDoubleOrNull()
    // Confirm needs non-blank items and either an empty amount (sent as null) or one that parses;
    // trailing spaces in items are trimmed before sending.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("ত্রাণ দিন: ${household.headName}") },
        text = {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    items,
                    { items = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("যা যা দেওয়া হয়েছে (চাল, ডাল, তেল)") },
                    singleLine = true,
                )
                VoiceTextField(
                    amount,
                    { amount = it },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = KeyboardType.Number),
                    label = { Text("অর্থের পরিমাণ (ঐচ্ছিক, ৳)") },
                    singleLine = true,
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { onConfirm(items.trim(), parsedAmount) },
                enabled = items.isNotBlank() && (amount.isBlank() || parsedAmount != null),
            ) { Text("নিশ্চিত করুন") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("বাতিল") } },
    )
}
