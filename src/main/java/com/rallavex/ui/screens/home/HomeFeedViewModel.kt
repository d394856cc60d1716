/*
 * Drives the home feed screen by reading the current samaj and then loading posts, mosques and
 * events in separate coroutines, each writing its own fields into one observable HomeFeedUiState.
 * Every write copies the state as it stands at that moment, and viewModelScope runs on the main
 * thread, so the parallel loads don't wipe each other's fields. Post, reaction, comment, report
 * and delete actions call the repositories and report through message, which the screen shows once
 * and then clears with clearMessage; most successful edits refetch the whole post list.
 */
package com.rallavex.ui.screens.home

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.local.SessionManager
import com.rallavex.data.repository.EventRepository
import com.rallavex.data.repository.FeedRepository
import com.rallavex.data.repository.MosqueRepository
import com.rallavex.data.repository.SamajRepository
import com.rallavex.data.repository.UploadRepository
import com.rallavex.prayer.JamaatSync
import com.rallavex.prayer.PrayerSchedule
import com.rallavex.ui.screens.events.EventsUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

const val REACTION_LIKE = "SUPPORT"

const val REACTION_DISLIKE = "DISLIKE"

@HiltViewModel
class HomeFeedViewModel @Inject constructor(
    private val samajRepository: SamajRepository,
    private val feedRepository: FeedRepository,
    private val mosqueRepository: MosqueRepository,
    private val eventRepository: EventRepository,
    private val uploadRepository: UploadRepository,
    private val sessionManager: SessionManager,
    private val jamaatSync: JamaatSync,
) : ViewModel() {

    /**
     * Compose observes this; only this class assigns it, always through copy, so fields other than
     * the changed ones survive.
     */
    var uiState by mutableStateOf(HomeFeedUiState())
        private set

    /**
     * The user id is read in its own coroutine, so load starts without waiting for it.
     */
    init {
        viewModelScope.launch {
            uiState = uiState.copy(currentUserId = sessionManager.getUserId())
        }
        load()
    }

    /**
     * Can be called again to refresh; the three loads started here are independent, so one failing
     * leaves the others' results in place.
     */
    fun load() {
        val samaj = samajRepository.currentSamaj.value
        // Without a current samaj nothing is fetched: the spinner stops and an error is set
        // instead.
        if (samaj == null) {
            uiState = uiState.copy(isLoading = false, errorMessage = "কোনো সমাজে যুক্ত নেই")
            return
        }
        // A null capability set makes all three permission flags below false.
        val caps = samaj.myCapabilities
        // A reload keeps the posts on screen; the spinner shows only while none are held yet.
        uiState = uiState.copy(
            isLoading = uiState.posts.isEmpty(),
            errorMessage = null,
            samajName = samaj.name,
            isAdmin = caps?.MANAGE_FEED == true,
            // A janaza post goes out to the whole samaj, like a broadcast.
            canPostJanaza = caps?.MANAGE_EVENTS == true,
            canManageMosques = caps?.MANAGE_MOSQUES == true,
        )
        loadPosts(samaj.id)
        viewModelScope.launch {
            // On failure nothing is written, so mosquesLoaded stays false and any mosque already
            // shown stays.
            mosqueRepository.loadMosques(samaj.id).onSuccess { mosques ->
                // Keeps the auto-silent alarms in step with any changed jamaat times.
                jamaatSync.refresh(mosques)
                // The mosque picked on the mosque screen leads; without one, the samaj's first.
                val mosque = mosques.find { it.id == jamaatSync.selectedMosqueId() } ?: mosques.firstOrNull()
                // Example: if the selected id matches none of three mosques, the first is shown;
                // with an empty list, mosque and nextPrayer are null but mosquesLoaded still turns
                // true.
                uiState = uiState.copy(
                    mosque = mosque,
                    nextPrayer = mosque?.let { PrayerSchedule.nextToday(it) },
                    mosquesLoaded = true,
                )
            }
        }
        viewModelScope.launch {
            // EventsUiState's upcoming list decides which event counts as next; its first entry is
            // shown, or null when none qualify, and a failed fetch leaves nextEvent as it was.
            eventRepository.getEvents(samaj.id).onSuccess { events ->
                uiState = uiState.copy(nextEvent = EventsUiState(events = events).upcoming.firstOrNull())
            }
        }
    }

    /**
     * Both outcomes end the spinner; a failure sets errorMessage, not the one-shot message, and
     * keeps the old posts.
     */
    private fun loadPosts(samajId: String) {
        viewModelScope.launch {
            feedRepository.getPosts(samajId)
                .onSuccess { posts -> uiState = uiState.copy(isLoading = false, posts = posts) }
                .onFailure { e -> uiState = uiState.copy(isLoading = false, errorMessage = e.message) }
        }
    }

    /**
     * Refetches for whichever samaj is current now, and does nothing when there is none.
     */
    private fun reloadPosts() {
        samajRepository.currentSamaj.value?.id?.let { loadPosts(it) }
    }

    fun createPost(title: String, content: String, photos: List<Uri>) {
        post(title, content, "ISSUE", photos, "পোস্ট প্রকাশ হয়েছে")
    }

    fun postJanaza(content: String) {
        post("জানাজার ঘোষণা", content, "JANAZA", emptyList(), "জানাজার সংবাদ সবাইকে জানানো হয়েছে")
    }

    private fun post(title: String, content: String, category: String, photos: List<Uri>, done: String) {
        // A missing samaj returns before isPosting is set, so the caller gets no feedback.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        uiState = uiState.copy(isPosting = true)
        viewModelScope.launch {
            // A failed upload stops the post, so it never goes out without a photo the user picked.
            val imageUrls = photos.map { uri ->
                uploadRepository.uploadImage(uri).getOrElse { e ->
                    uiState = uiState.copy(isPosting = false, message = e.message)
                    // map is inline, so this return ends the whole coroutine: with three photos
                    // and the second upload failing, the third is never tried and no post is
                    // created.
                    return@launch
                }
            }
            feedRepository.createPost(samajId, title, content, category, imageUrls)
                .onSuccess {
                    uiState = uiState.copy(isPosting = false, message = done)
                    // The new post shows only after this full refetch; it is not inserted locally.
                    loadPosts(samajId)
                }
                .onFailure { e -> uiState = uiState.copy(isPosting = false, message = e.message) }
        }
    }

    /**
     * Success refetches the feed to pick up the new counts; failure leaves the posts as they are
     * and only sets message.
     */
    fun react(postId: String, type: String) {
        viewModelScope.launch {
            feedRepository.react(postId, type)
                .onSuccess { reloadPosts() }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun addComment(postId: String, content: String) {
        viewModelScope.launch {
            feedRepository.addComment(postId, content)
                .onSuccess { reloadPosts() }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    /** Uploads the recorded clip, then comments with its URL and no text. */
    fun addVoiceComment(postId: String, file: File) {
        viewModelScope.launch {
            // If the upload fails, no comment is sent and the error goes to message.
            val audioUrl = uploadRepository.uploadAudio(file).getOrElse { e ->
                uiState = uiState.copy(message = e.message)
                return@launch
            }
            feedRepository.addComment(postId, "", audioUrl)
                .onSuccess { reloadPosts() }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun reportPost(postId: String, reason: String) {
        viewModelScope.launch {
            feedRepository.reportPost(postId, reason)
                .onSuccess { uiState = uiState.copy(message = "রিপোর্ট পাঠানো হয়েছে") }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun reportComment(commentId: String, reason: String) {
        viewModelScope.launch {
            feedRepository.reportComment(commentId, reason)
                .onSuccess { uiState = uiState.copy(message = "রিপোর্ট পাঠানো হয়েছে") }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    /**
     * Unlike the other edits, a successful delete drops the post locally by id instead of
     * refetching; an id not in the list leaves posts unchanged.
     */
    fun deletePost(postId: String) {
        viewModelScope.launch {
            feedRepository.deletePost(postId)
                .onSuccess {
                    uiState = uiState.copy(
                        posts = uiState.posts.filter { it.id != postId },
                        message = "পোস্ট মুছে ফেলা হয়েছে",
                    )
                }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun deleteComment(commentId: String) {
        viewModelScope.launch {
            feedRepository.deleteComment(commentId)
                .onSuccess { reloadPosts() }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    /** Called after the screen has shown the message, so it is not shown again. */
    fun clearMessage() {
        uiState = uiState.copy(message = null)
    }
}
