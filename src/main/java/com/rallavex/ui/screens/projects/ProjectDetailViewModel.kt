/*
 * Backs a project detail screen by holding one ProjectDetailUiState that Compose observes,
 * replacing it with a copy as each repository call returns. The project id comes from saved
 * navigation state at construction. Init reads the session user id and calls load, which fetches
 * the project and, when a samaj is current, its approved members. Each mutating action runs in
 * viewModelScope and, on success, calls load again so the screen shows fresh server data. Failures
 * land in either errorMessage or message, and the receipt dialog has its own loading, error and
 * visibility fields.
 */
package com.rallavex.ui.screens.projects

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.local.SessionManager
import com.rallavex.data.repository.ProjectRepository
import com.rallavex.data.repository.ReceiptRepository
import com.rallavex.data.repository.SamajRepository
import com.rallavex.data.repository.UploadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProjectDetailViewModel @Inject constructor(
    private val projectRepository: ProjectRepository,
    private val samajRepository: SamajRepository,
    private val uploadRepository: UploadRepository,
    private val receiptRepository: ReceiptRepository,
    private val sessionManager: SessionManager,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException while the view model is being built if the route
     * gave no projectId, so every later call can rely on it.
     */
    private val projectId: String = checkNotNull(savedStateHandle["projectId"])
    /**
     * The private setter keeps all writes inside this class; each update swaps in a whole new
     * copy, which triggers recomposition.
     */
    var uiState by mutableStateOf(ProjectDetailUiState())
        private set

    init {
        // The user id is fetched in a separate coroutine, so it may arrive before or after load's
        // results; each side copies in only its own fields.
        viewModelScope.launch {
            val me = sessionManager.getUserId()
            uiState = uiState.copy(currentUserId = me)
        }
        load()
    }

    fun load() {
        // The samaj is read once here, so isAdmin and the member fetch use the samaj that was
        // current when load was called.
        val samaj = samajRepository.currentSamaj.value
        // The spinner shows only while no project is held yet. On a reload, for example after a
        // pledge, project is non-null, so isLoading stays false and the old content stays visible.
        uiState = uiState.copy(isLoading = uiState.project == null, errorMessage = null)
        viewModelScope.launch {
            projectRepository.getProject(projectId).fold(
                onSuccess = { project ->
                    val isAdmin = samaj?.myCapabilities?.MANAGE_PROJECTS == true
                    uiState = uiState.copy(isLoading = false, project = project, isAdmin = isAdmin)
                },
                onFailure = { e -> uiState = uiState.copy(isLoading = false, errorMessage = e.message) },
            )
            // Members are fetched only after the project call finishes; if this fetch fails, the
            // previous member list is kept with no error shown.
            if (samaj != null) {
                samajRepository.getMembers(samaj.id).onSuccess { all ->
                    uiState = uiState.copy(members = all.filter { it.status == "APPROVED" })
                }
            }
        }
    }

    fun addLedgerEntry(
        type: String,
        amount: Double,
        description: String,
        receipt: Uri? = null,
        contributorId: String? = null,
        contributorName: String? = null,
    ) {
        viewModelScope.launch {
            // If the upload fails, return@launch skips creating the entry, so an entry given a
            // receipt is never saved without its image URL.
            val url = if (receipt != null) {
                uploadRepository.uploadImage(receipt).getOrElse { e ->
                    uiState = uiState.copy(errorMessage = e.message); return@launch
                }
            } else null
            projectRepository.addLedgerEntry(
                projectId, type, amount, description, contributorId, url, contributorName,
            ).onSuccess { entry ->
                load()
                // Income entries open their receipt right away
                if (type == "INCOME") openLedgerReceipt(entry.id)
            }.onFailure { e -> uiState = uiState.copy(errorMessage = e.message) }
        }
    }

    fun openLedgerReceipt(entryId: String) {
        // The dialog opens at once in a loading state, with the old receipt cleared, so an earlier
        // entry's data is never shown under this one.
        uiState = uiState.copy(
            receipt = null,
            receiptLoading = true,
            receiptError = null,
            showReceipt = true,
        )
        viewModelScope.launch {
            receiptRepository.getLedgerReceipt(entryId).fold(
                onSuccess = { data -> uiState = uiState.copy(receiptLoading = false, receipt = data) },
                onFailure = { e -> uiState = uiState.copy(receiptLoading = false, receiptError = e.message) },
            )
        }
    }

    fun closeReceipt() {
        // Clearing the receipt and its error means the next open starts from a blank dialog.
        uiState = uiState.copy(showReceipt = false, receiptError = null, receipt = null)
    }

    /**
     * Pledge, role and task actions put both their success text and their failures in message,
     * while project edits and deletion use errorMessage.
     */
    fun pledge(amount: Double) {
        viewModelScope.launch {
            projectRepository.createPledge(projectId, amount).onSuccess {
                uiState = uiState.copy(message = "আপনার অঙ্গীকার যোগ হয়েছে, ধন্যবাদ")
                load()
            }.onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun assignRole(userId: String, roleTitle: String) {
        viewModelScope.launch {
            projectRepository.assignRole(projectId, userId, roleTitle).onSuccess {
                uiState = uiState.copy(message = "দায়িত্ব দেওয়া হয়েছে")
                load()
            }.onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun createTask(title: String, assignedToId: String?) {
        viewModelScope.launch {
            projectRepository.createTask(projectId, title, assignedToId, null).onSuccess {
                uiState = uiState.copy(message = "নতুন কাজ যোগ হয়েছে")
                load()
            }.onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun setTaskStatus(taskId: String, status: String) {
        viewModelScope.launch {
            // No success text is set here; the reload alone shows the new status.
            projectRepository.updateTaskStatus(taskId, status)
                .onSuccess { load() }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    /**
     * The screen calls this after it has displayed message, so the same text does not show again.
     */
    fun clearMessage() { uiState = uiState.copy(message = null) }

    fun updateProject(title: String, description: String, targetAmount: Double, status: String) {
        viewModelScope.launch {
            projectRepository.updateProject(projectId, title, description, targetAmount, status)
                .onSuccess { load() }
                .onFailure { e -> uiState = uiState.copy(errorMessage = e.message) }
        }
    }

    fun deleteProject() {
        viewModelScope.launch {
            // On success this sets only isDeleted and does not reload, because the project no
            // longer exists.
            projectRepository.deleteProject(projectId)
                .onSuccess { uiState = uiState.copy(isDeleted = true) }
                .onFailure { e -> uiState = uiState.copy(errorMessage = e.message) }
        }
    }
}
