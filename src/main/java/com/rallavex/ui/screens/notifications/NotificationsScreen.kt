/*
 * Lists the user's notifications from NotificationsViewModel. Tapping an item marks it read,
 * deleting asks for confirmation first, and admins also get a broadcast dialog. Two local values
 * record which dialog is open: showBroadcast, and toDelete for the item awaiting confirmation. The
 * results of broadcast and delete come back as state fields, and one effect shows each as a
 * snackbar before clearing it.
 */
package com.rallavex.ui.screens.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.data.model.NotificationItem
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField
import com.rallavex.ui.screens.notifications.ComposableSingletonsNotificationsScreen as Pieces

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(viewModel: NotificationsViewModel = hiltViewModel()) {
    // Read afresh on each recomposition, so loading, list and dialog state always follow the view
    // model.
    val state = viewModel.uiState
    var showBroadcast by remember { mutableStateOf(false) }
    // The item awaiting confirmation. A non-null value shows the dialog, and keeping the whole
    // item lets the dialog show its title.
    var toDelete by remember { mutableStateOf<NotificationItem?>(null) }
    val snackbar = remember { SnackbarHostState() }

    // One-shot outcome of a broadcast (or a delete, whose failure lands in broadcastError too),
    // cleared only after its snackbar, since clearing restarts this effect; the dialog closes only
    // on success, so typed text survives an error.
    LaunchedEffect(state.broadcastSuccess, state.broadcastError) {
        when {
            // The dialog is closed first because showSnackbar suspends until the snackbar leaves;
            // closing it afterwards would keep the dialog up all that time.
            state.broadcastSuccess -> {
                showBroadcast = false
                snackbar.showSnackbar("বিজ্ঞপ্তি পাঠানো হয়েছে")
                viewModel.clearBroadcastState()
            }
            state.broadcastError != null -> {
                snackbar.showSnackbar(state.broadcastError)
                viewModel.clearBroadcastState()
            }
        }
    }

    Scaffold(
        topBar = { TopAppBar(title = Pieces.titleText) },
        snackbarHost = { SnackbarHost(snackbar) },
        floatingActionButton = {
            if (state.isAdmin) {
                // Only admins get the button that opens the broadcast dialog.
                FloatingActionButton(onClick = { showBroadcast = true }, content = Pieces.newNotificationIcon)
            }
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // Checked in order: loading, then an error with retry, then an empty list, then the
            // items.
            when {
                state.isLoading -> LoadingView()
                state.errorMessage != null -> ErrorView(state.errorMessage, onRetry = viewModel::load)
                state.items.isEmpty() -> EmptyView("কোনো বিজ্ঞপ্তি নেই")
                else -> LazyColumn {
                    // Keying rows by id keeps each row's identity when a delete removes another.
                    // Tapping an already-read item does nothing, so markRead is sent only for
                    // unread ones.
                    items(state.items, key = { it.id }) { item ->
                        NotificationRow(
                            item = item,
                            onOpen = { if (!item.isRead) viewModel.markRead(item.id) },
                            onDelete = { toDelete = item },
                        )
                    }
                }
            }
        }
    }

    // Confirm sends the delete and closes right away without waiting for the result. Cancel and
    // outside taps only clear toDelete.
    toDelete?.let { item ->
        AlertDialog(
            onDismissRequest = { toDelete = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteNotification(item.id)
                        toDelete = null
                    },
                    content = Pieces.deleteButtonText,
                )
            },
            dismissButton = { TextButton(onClick = { toDelete = null }, content = Pieces.deleteCancelText) },
            title = Pieces.deleteTitleText,
            text = { Text(item.title) },
        )
    }

    // The dialog leaves composition when the flag drops, so its remembered title and body start
    // empty on the next open. While it stays up after an error, the typed text remains.
    if (showBroadcast) {
        BroadcastDialog(
            isWorking = state.isBroadcasting,
            onDismiss = { showBroadcast = false },
            onSend = viewModel::broadcast,
        )
    }
}

/** Unread items show their title in bold; tapping one opens it and marks it read. */
@Composable
private fun NotificationRow(item: NotificationItem, onOpen: () -> Unit, onDelete: () -> Unit) {
    // The whole row is clickable, and the delete icon has its own handler.
    ListItem(
        headlineContent = {
            Text(item.title, fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.Bold)
        },
        supportingContent = { Text(item.body) },
        trailingContent = { IconButton(onClick = onDelete, content = Pieces.deleteIcon) },
        modifier = Modifier.clickable(onClick = onOpen),
    )
    // A divider follows every row, the last one included.
    HorizontalDivider()
}

/**
 * Title and body live inside the dialog. Send passes both trimmed and is disabled while a send
 * runs or either field is blank; a title of only spaces, for example, keeps it disabled. Sending
 * does not close the dialog; the screen's effect closes it on success.
 */
@Composable
private fun BroadcastDialog(isWorking: Boolean, onDismiss: () -> Unit, onSend: (String, String) -> Unit) {
    var title by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onSend(title.trim(), body.trim()) },
                enabled = !isWorking && title.isNotBlank() && body.isNotBlank(),
            ) {
                // While working, a small spinner replaces the button label.
                if (isWorking) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                else Text("পাঠান")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = Pieces.broadcastCancelText) },
        title = Pieces.newNotificationTitleText,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                VoiceTextField(
                    value = title,
                    onValueChange = { title = it },
                    label = Pieces.titleHintText,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                // The body field starts at three lines and, unlike the title, is not limited to
                // one.
                VoiceTextField(
                    value = body,
                    onValueChange = { body = it },
                    label = Pieces.bodyHintText,
                    minLines = 3,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
    )
}
