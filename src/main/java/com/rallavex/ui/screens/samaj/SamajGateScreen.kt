package com.rallavex.ui.screens.samaj

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.data.model.Samaj
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField

/**
 * Stands before the app: once the user's samaj is current, [content] shows; until then the user
 * joins one from the list (suggested ones first, after "locate me") or creates a new one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SamajGateScreen(
    viewModel: SamajGateViewModel = hiltViewModel(),
    content: @Composable () -> Unit,
) {
    // The model is activity-scoped and its init does not load, so every entry (also after a
    // logout) loads afresh.
    LaunchedEffect(Unit) { viewModel.load() }
    val state = viewModel.uiState
    // Once the user has a samaj, the gate returns early and only shows content, so none of the
    // state or dialog below is created.
    if (state.mySamaj != null) {
        content()
        return
    }
    // The create dialog flag is saveable and survives rotation. The map or list choice uses plain
    // remember, so it resets to the list on a configuration change.
    var creating by rememberSaveable { mutableStateOf(false) }
    val showMap = remember { mutableStateOf(false) }

    Scaffold(
        topBar = { TopAppBar(title = { Text("আপনার সমাজ") }) },
    ) { padding ->
        when {
            // Loading takes priority over everything. The full error view replaces the screen only
            // when nothing was loaded; otherwise the error shows inline above the list.
            state.isLoading -> LoadingView()
            state.errorMessage != null && state.allSamaj.isEmpty() ->
                ErrorView(state.errorMessage, LoadSamajGateAction(viewModel))
            else -> LazyColumn(
                Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(vertical = 8.dp),
            ) {
                item {
                    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Text(
                            "আপনি এখনো কোনো সমাজে যুক্ত নন। আপনার সমাজে যোগ দিন, অথবা নতুন সমাজ তৈরি করুন।",
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        Spacer(Modifier.height(8.dp))
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            // Each button is disabled only by its own job, so the user can still
                            // create while locating and locate while a join or create is running.
                            OutlinedButton(onClick = viewModel::locate, enabled = !state.locating) {
                                Icon(Icons.Filled.MyLocation, contentDescription = null)
                                Spacer(Modifier.width(4.dp))
                                Text("আমার অবস্থান")
                            }
                            Button(onClick = { creating = true }, enabled = !state.isWorking) {
                                Icon(Icons.Filled.Add, contentDescription = null)
                                Spacer(Modifier.width(4.dp))
                                Text("নতুন সমাজ")
                            }
                        }
                        // A single bar covers both locating and working, since either one can be
                        // running.
                        if (state.locating || state.isWorking) {
                            LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 8.dp))
                        }
                        if (state.locateFailed) {
                            Text(
                                "আপনার অবস্থান পাওয়া যায়নি",
                                color = MaterialTheme.colorScheme.error,
                                modifier = Modifier.padding(top = 8.dp),
                            )
                        }
                        // This note only appears after a successful locate returns matches; it
                        // counts the suggestions rather than the whole list.
                        if (state.suggested.isNotEmpty()) {
                            Text(
                                "আপনার এলাকার ${state.suggested.size.toBanglaDigits()}টি সমাজ উপরে দেখানো হলো",
                                color = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.padding(top = 8.dp),
                            )
                        }
                        // This inline error is reached only when some samaj were loaded, because
                        // an error with an empty list takes the full error view instead.
                        state.errorMessage?.let {
                            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp))
                        }
                    }
                }
                // The map only helps when some samaj has drawn its area.
                if (state.anyArea) {
                    item {
                        SingleChoiceSegmentedButtonRow(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 4.dp),
                        ) { ShowMapSegmentedRowContent(showMap) }
                    }
                }
                // The map and the list both draw from this one sorted list, so they always show
                // the same samaj.
                val items = state.sortedSamaj
                when {
                    // An empty list wins over the map, so the map is never drawn with nothing on
                    // it.
                    items.isEmpty() -> item { EmptyView("কোনো সমাজ পাওয়া যায়নি") }
                    // The map also needs anyArea, so a map choice left on after the areas
                    // disappear falls back to the list.
                    showMap.value && state.anyArea -> item {
                        SamajAreaMap(
                            items,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            height = 360.dp,
                            onSamajClick = { if (!state.isWorking) viewModel.joinSamaj(it.id) },
                        )
                    }
                    else -> items(
                        count = items.size,
                        key = ItemKeyLambda({ (it as Samaj).id }, items),
                        contentType = ItemContentTypeLambda(NullContentType, items),
                    ) { index -> SamajItemContent(items, state, viewModel, index) }
                }
            }
        }
    }

    // The flag is cleared before createSamaj is called, so the dialog closes at once; the outcome
    // then shows through the model's state.
    if (creating) {
        CreateSamajDialog(
            onDismiss = { creating = false },
            onCreate = { name, village, description ->
                creating = false
                viewModel.createSamaj(name, village, description)
            },
        )
    }
}

/** The new-samaj form; only the name is required. */
@Composable
private fun CreateSamajDialog(
    onDismiss: () -> Unit,
    onCreate: (name: String, village: String, description: String) -> Unit,
) {
    // The fields are saveable and survive rotation. They start empty each time the dialog opens,
    // because the dialog leaves composition when it closes.
    var name by rememberSaveable { mutableStateOf("") }
    var village by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    // Only a blank name blocks confirmation. Village and description may be empty and are passed
    // on as empty strings.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("নতুন সমাজ তৈরি") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("সমাজের নাম") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                VoiceTextField(
                    value = village,
                    onValueChange = { village = it },
                    label = { Text("গ্রাম/এলাকা") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                )
                VoiceTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = { Text("বিবরণ (ঐচ্ছিক)") },
                    modifier = Modifier.fillMaxWidth(),
                    minLines = 2,
                )
            }
        },
        confirmButton = {
            Button(
                onClick = { onCreate(name, village, description) },
                enabled = name.isNotBlank(),
            ) { Text("তৈরি করুন") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("বাতিল") }
        },
    )
}
