/*
 * Shows the events list and the form for adding one, both driven by the view model's uiState. The
 * list puts state.upcoming first, then a past-events toggle, and adds state.past only while that
 * toggle is on. A floating button appears only when canCreate is set. It opens CreateEventDialog,
 * which hands its fields back through onCreate to viewModel.create. Any state.message is shown
 * once as a snackbar and then cleared in the view model, so the same message is not shown again on
 * the next recomposition.
 */
package com.rallavex.ui.screens.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.HourMinuteField
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField

/**
 * The samaj's events: upcoming first, the past ones behind a toggle; members with the events right
 * add new ones.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EventsScreen(
    onBack: () -> Unit,
    viewModel: EventsViewModel = hiltViewModel(),
) {
    // Read fresh on every recomposition; every branch below works from this one snapshot of the
    // view model's state.
    val state = viewModel.uiState
    val snackbarHostState = remember { SnackbarHostState() }
    // Kept as the state object rather than a delegated Boolean because EventsShowPastItem receives
    // it whole; the toggle item and the showPast.value check further down then share one value.
    val showPast = remember { mutableStateOf(false) }
    var showCreate by remember { mutableStateOf(false) }

    // showSnackbar suspends until the snackbar is gone, so clearMessage runs only afterwards. If a
    // different message arrives first, this effect is cancelled and restarted with the new key.
    // Once the message is cleared to null, the same text can come back and show again.
    LaunchedEffect(state.message) {
        state.message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearMessage()
        }
    }

    // The top bar, floating button and snackbar host sit in Scaffold slots; the create dialog is
    // drawn outside the Scaffold, further down.
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsEventsScreen.titleText,
                navigationIcon = { EventsScreenBackButton(onBack) },
            )
        },
        floatingActionButton = {
            if (state.canCreate) {
                ExtendedFloatingActionButton(
                    onClick = { showCreate = true },
                    text = ComposableSingletonsEventsScreen.newEventText,
                    icon = ComposableSingletonsEventsScreen.addIcon,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The spinner and the error view replace the list only while no events are held. With,
            // say, three events already loaded, a reload that is loading or has failed still shows
            // those three.
            when {
                state.isLoading && state.events.isEmpty() -> LoadingView()
                state.errorMessage != null && state.events.isEmpty() ->
                    ErrorView(state.errorMessage) { viewModel.load() }

                else -> LazyColumn(
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each list section is read once from state, so its item count and its item
                    // content come from the same list.
                    val upcoming = state.upcoming
                    items(
                        count = upcoming.size,
                        contentType = ItemContentTypeAt(NullContentType, upcoming),
                        itemContent = UpcomingEventItem(upcoming),
                    )
                    // The placeholder takes the upcoming slot, so the past-events toggle still
                    // follows it when nothing is upcoming.
                    if (upcoming.isEmpty()) item(content = ComposableSingletonsEventsScreen.emptyUpcomingText)
                    // Past events are left out of the list entirely, not just hidden, until the
                    // toggle is switched on.
                    EventsShowPastItem(showPast, state)
                    if (showPast.value) {
                        val past = state.past
                        items(
                            count = past.size,
                            contentType = ItemContentTypeAtAlt(NullContentType, past),
                            itemContent = PastEventItem(past),
                        )
                    }
                }
            }
        }
    }

    // showCreate is cleared before viewModel.create runs, so the dialog closes at once; the result
    // of the save reaches the user later as a snackbar message.
    if (showCreate) {
        CreateEventDialog(
            onDismiss = { showCreate = false },
            onCreate = { title, type, dateMillis, time, location, description, urgent ->
                showCreate = false
                viewModel.create(title, type, dateMillis, time, location, description, urgent)
            },
        )
    }
}

/**
 * Holds every field of the new event in local state and calls onCreate only from the enabled save
 * button. Title, location and description are trimmed; type, date millis and time are passed as
 * they are.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
private fun CreateEventDialog(
    onDismiss: () -> Unit,
    onCreate: (title: String, type: String, dateMillis: Long, time: String, location: String, description: String, urgent: Boolean) -> Unit,
) {
    var title by remember { mutableStateOf("") }
    // linkedMapOf keeps insertion order, so the first key is "MEETING" and that chip starts
    // selected.
    var type by remember { mutableStateOf(EVENT_TYPES.keys.first()) }
    // Starts at the current instant. Once the date picker confirms a day, this becomes the millis
    // the picker reports, and the clock time travels separately in time.
    val dateMillis = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // "HH:mm" once both the hour and the minute are picked; empty until then.
    var time by remember { mutableStateOf("") }
    var location by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var urgent by remember { mutableStateOf(false) }
    // While true, the date picker dialog is drawn over the create dialog.
    var pickingDate by remember { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsEventsScreen.newEventTitleText,
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                VoiceTextField(
                    value = title,
                    onValueChange = { title = it },
                    label = ComposableSingletonsEventsScreen.eventNameLabel,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The chips follow EVENT_TYPES order. Because type holds a single key, tapping a
                // chip moves the selection rather than adding to it.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    EVENT_TYPES.forEach { (key, label) ->
                        FilterChip(
                            selected = type == key,
                            onClick = { type = key },
                            label = { CreateEventDialogLabel(label) },
                        )
                    }
                }
                // Tapping the date button only opens the picker; the date it shows is the one in
                // dateMillis.
                OutlinedButton(onClick = { pickingDate = true }, modifier = Modifier.fillMaxWidth()) {
                    CreateEventDialogDateText(dateMillis)
                }
                HourMinuteField(value = time, onValueChange = { time = it }, modifier = Modifier.fillMaxWidth())
                VoiceTextField(
                    value = location,
                    onValueChange = { location = it },
                    label = ComposableSingletonsEventsScreen.locationLabel,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                VoiceTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = ComposableSingletonsEventsScreen.descriptionLabel,
                    modifier = Modifier.fillMaxWidth(),
                )
                // An urgent event is also sent to every member as a notification.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = urgent, onCheckedChange = { urgent = it })
                    Text("সবাইকে জানান")
                }
            }
        },
        confirmButton = {
            // Saved only with a title and a picked time.
            TextButton(
                enabled = title.isNotBlank() && time.isNotBlank(),
                onClick = { onCreate(title.trim(), type, dateMillis.longValue, time, location.trim(), description.trim(), urgent) },
                content = ComposableSingletonsEventsScreen.saveButtonText,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsEventsScreen.cancelButtonText) },
    )

    // The picker state is created inside this branch, so it is dropped when the picker closes.
    // Each opening therefore starts from the current dateMillis, not from the last choice that was
    // dismissed.
    if (pickingDate) {
        // If the user confirms without a selection, selectedDateMillis is null and dateMillis
        // keeps its earlier value.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = dateMillis.longValue)
        DatePickerDialog(
            onDismissRequest = { pickingDate = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        pickerState.selectedDateMillis?.let { dateMillis.longValue = it }
                        pickingDate = false
                    },
                    content = ComposableSingletonsEventsScreen.dateOkButtonText,
                )
            },
            dismissButton = { TextButton(onClick = { pickingDate = false }, content = ComposableSingletonsEventsScreen.dateCancelButtonText) },
        ) {
            DatePicker(state = pickerState)
        }
    }
}
