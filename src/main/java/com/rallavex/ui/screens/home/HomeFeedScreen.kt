/*
 * Shows the samaj home feed from the view model's uiState. At the top of the list go a prayer-time
 * card or a mosque setup card, then the next event, then the posts. The top-bar actions set two
 * shared flags that open the new-post and janaza dialogs. Both dialogs use PostingEnds, which
 * closes a dialog only after its send was made and isPosting has gone back to false. Messages
 * appear once as a snackbar and are then cleared in the view model.
 */
package com.rallavex.ui.screens.home

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.rallavex.data.model.Post
import com.rallavex.prayer.PrayerSchedule
import com.rallavex.ui.common.EmptyView
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView
import com.rallavex.ui.common.VoiceTextField

/**
 * The samaj's home: next jamaat (or a card to set the mosque up), the next event, and the feed.
 * The top bar opens blood requests, a new post and, for those allowed, a janaza announcement.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeFeedScreen(
    onOpenMosque: () -> Unit,
    onOpenBlood: () -> Unit,
    onOpenEvents: () -> Unit,
    viewModel: HomeFeedViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    // These dialog flags are passed as state objects to the top-bar actions and to the dialogs, so
    // the button that opens a dialog and the dialog that closes itself write to the same value.
    val showNewPostDialog = remember { mutableStateOf(false) }
    val showJanazaDialog = remember { mutableStateOf(false) }
    val snackbar = remember { SnackbarHostState() }
    // Back on home (from the mosque screen, say), the cards follow what changed there.
    LaunchedEffect(Unit) { if (state.mosquesLoaded) viewModel.load() }
    // showSnackbar suspends until the snackbar is dismissed, so clearMessage runs only afterwards.
    // A new message cancels this effect and restarts it with the new text.
    LaunchedEffect(state.message) {
        state.message?.let { snackbar.showSnackbar(it); viewModel.clearMessage() }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { HomeFeedTitle(state) },
                actions = { HomeFeedTopBarActions(onOpenBlood, state, showNewPostDialog, showJanazaDialog) },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            when {
                // A load in progress replaces the whole feed. An error replaces it only while no
                // posts are held; otherwise the loaded posts stay on screen.
                state.isLoading -> LoadingView()
                state.errorMessage != null && state.posts.isEmpty() -> ErrorView(state.errorMessage, viewModel::load)
                else -> LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Copied to a local value so the null check below smart-casts it for the card.
                    val mosque = state.mosque
                    // A mosque without any jamaat time has nothing to count down to: the card asks for
                    // its times instead, as it does while the samaj has no mosque.
                    if (mosque != null && PrayerSchedule.timesFor(mosque).isNotEmpty()) {
                        item { MosquePrayerTimeItem(mosque, state, onOpenMosque) }
                    } else if (state.mosquesLoaded) {
                        // Neither mosque card is shown before mosquesLoaded. Once it is set, a
                        // samaj with no mosque, or with a mosque that has no jamaat times, gets
                        // the setup card.
                        item { MosqueOutlinedCardItem(onOpenMosque) }
                    }
                    // The event card appears only when the state holds a next event.
                    state.nextEvent?.let { event -> item { EventsUpcomingItem(event, onOpenEvents) } }
                    // The empty-feed text comes after the mosque and event cards, so those still
                    // show when there are no posts.
                    if (state.posts.isEmpty()) item { EmptyView("এখনো কোনো পোস্ট নেই") }
                    // Keys each row on the post id, so the item moves with its post when posts are
                    // added or removed above it.
                    items(
                        count = state.posts.size,
                        key = ItemKeyLookup({ (it as Post).id }, state.posts),
                        contentType = ItemContentTypeLookup(NullContentType, state.posts),
                    ) { index -> PostListItem(state.posts, state, viewModel, index) }
                }
            }
        }
    }

    // Each dialog receives isPosting so it can lock itself during a send, plus the flag it clears
    // when it closes.
    if (showNewPostDialog.value) {
        NewPostDialog(state.isPosting, showNewPostDialog, viewModel::createPost)
    }
    if (showJanazaDialog.value) {
        JanazaDialog(state.isPosting, showJanazaDialog, viewModel::postJanaza)
    }
}

/** Stays open while the post (and its photos) go up, then closes; the outcome shows as a message. */
@Composable
private fun PostingEnds(isPosting: Boolean, show: MutableState<Boolean>): MutableState<Boolean> {
    // Remembered per dialog instance, so each opening of a dialog starts with sent set to false.
    val sent = remember { mutableStateOf(false) }
    // Keyed on both: a quick failure may start and end the posting within one frame.
    LaunchedEffect(isPosting, sent.value) {
        if (sent.value && !isPosting) show.value = false
    }
    return sent
}

/**
 * Collects a title, the body text and any number of photos, then submits them through onSubmit.
 * While a send is in flight the whole dialog is locked.
 */
@Composable
private fun NewPostDialog(
    isPosting: Boolean,
    show: MutableState<Boolean>,
    onSubmit: (String, String, List<Uri>) -> Unit,
) {
    var title by remember { mutableStateOf("") }
    var content by remember { mutableStateOf("") }
    // A snapshot state list, so adding or removing a photo recomposes the preview column.
    val photos = remember { mutableStateListOf<Uri>() }
    val sent = PostingEnds(isPosting, show)
    // The picker returns one image per launch, or null when cancelled. Picking the same image
    // twice adds it twice.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) photos += uri
    }

    // Outside taps and back presses are ignored while isPosting, so the dialog cannot be closed in
    // the middle of an upload.
    AlertDialog(
        onDismissRequest = { if (!isPosting) show.value = false },
        title = { HomeFeedNewPostText() },
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                VoiceTextField(
                    value = title,
                    onValueChange = { title = it },
                    label = { HomeFeedPostTitleHintText() },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                VoiceTextField(
                    value = content,
                    onValueChange = { content = it },
                    label = { HomeFeedPostContentHintText() },
                    minLines = 3,
                    modifier = Modifier.fillMaxWidth(),
                )
                // Each chosen photo gets a cropped preview with its own remove button.
                photos.forEach { uri ->
                    Box {
                        AsyncImage(
                            model = uri,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.fillMaxWidth().height(120.dp),
                        )
                        // Removing takes out only the first matching entry, so a photo added twice
                        // needs two taps to clear.
                        IconButton(onClick = { photos -= uri }, modifier = Modifier.align(Alignment.TopEnd)) {
                            HomeFeedSmallCloseIcon()
                        }
                    }
                }
                // Adding photos is disabled during a send, so the list already submitted and the
                // one on screen do not drift apart.
                OutlinedButton(
                    onClick = { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    enabled = !isPosting,
                ) { HomeFeedAddPhotoButtonContent() }
            }
        },
        confirmButton = {
            // A post needs its text; a title or a photo alone says nothing.
            TextButton(
                onClick = {
                    sent.value = true
                    onSubmit(title.trim(), content.trim(), photos.toList())
                },
                enabled = content.isNotBlank() && !isPosting,
            ) { NewPostSubmitContent(isPosting) }
        },
        dismissButton = {
            TextButton(onClick = { show.value = false }, enabled = !isPosting) { HomeFeedCancelText() }
        },
    )
}

/**
 * Sends one free-text announcement through onSend. It is locked and closed the same way as the
 * post dialog, through PostingEnds.
 */
@Composable
private fun JanazaDialog(
    isPosting: Boolean,
    show: MutableState<Boolean>,
    onSend: (String) -> Unit,
) {
    var content by remember { mutableStateOf("") }
    // sent is set before onSend runs, so PostingEnds can close this dialog once the posting ends.
    val sent = PostingEnds(isPosting, show)
    AlertDialog(
        onDismissRequest = { if (!isPosting) show.value = false },
        title = { HomeFeedJanazaTitleText() },
        text = {
            VoiceTextField(
                value = content,
                onValueChange = { content = it },
                label = { Text("মরহুমের নাম, জানাজার সময় ও স্থান") },
                minLines = 3,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        confirmButton = {
            TextButton(
                onClick = {
                    sent.value = true
                    onSend(content.trim())
                },
                enabled = content.isNotBlank() && !isPosting,
            ) { HomeFeedJanazaSendText() }
        },
        dismissButton = {
            TextButton(onClick = { show.value = false }, enabled = !isPosting) { HomeFeedDialogCancelText() }
        },
    )
}
