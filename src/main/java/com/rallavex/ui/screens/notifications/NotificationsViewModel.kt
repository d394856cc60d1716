/*
 * Holds the notifications screen state for Compose and drives it from NotificationRepository and
 * the current samaj. Each action replaces uiState with a modified copy, and coroutines in
 * viewModelScope write their results back the same way. A successful broadcast or delete calls
 * load again, so the list refreshes from the repository.
 */
package com.rallavex.ui.screens.notifications

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.NotificationRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {

    var uiState by mutableStateOf(NotificationsUiState())
        private set

    init {
        // Broadcasting is allowed only with the MANAGE_EVENTS capability in the current samaj
        val samaj = samajRepository.currentSamaj.value
        // Read once at creation, so a later samaj switch does not update isAdmin.
        val caps = samaj?.myCapabilities
        uiState = uiState.copy(
            isAdmin = samaj != null && caps != null && caps.MANAGE_EVENTS
        )
        load()
    }

    fun load() {
        // isLoading is set only when no items are shown yet, so a refresh keeps the existing list
        // visible; any old error is cleared before the attempt.
        uiState = uiState.copy(isLoading = uiState.items.isEmpty(), errorMessage = null)
        viewModelScope.launch {
            notificationRepository.getNotifications()
                .onSuccess { items ->
                    uiState = uiState.copy(items = items, isLoading = false)
                }
                .onFailure { e ->
                    uiState = uiState.copy(errorMessage = e.message, isLoading = false)
                }
        }
    }

    fun markRead(id: String) {
        // The item is marked read locally before the server call, and the call's result is
        // ignored, so on failure it still shows as read until the next load.
        uiState = uiState.copy(
            items = uiState.items.map { if (it.id == id) it.copy(isRead = true) else it }
        )
        viewModelScope.launch {
            notificationRepository.markRead(id)
        }
    }

    fun broadcast(title: String, body: String) {
        // With no current samaj or a null id, this returns without touching any broadcast flag.
        val samaj = samajRepository.currentSamaj.value ?: return
        samaj.id?.let { samajId ->
            uiState = uiState.copy(isBroadcasting = true, broadcastError = null, broadcastSuccess = false)
            viewModelScope.launch {
                notificationRepository.broadcastNotification(samajId, title, body)
                    .onSuccess {
                        uiState = uiState.copy(isBroadcasting = false, broadcastSuccess = true)
                        // Reloads so the list reflects the newly sent broadcast.
                        load()
                    }
                    .onFailure { e ->
                        uiState = uiState.copy(isBroadcasting = false, broadcastError = e.message)
                    }
            }
        }
    }

    fun clearBroadcastState() {
        // isBroadcasting is not reset here, since success and failure already clear it.
        uiState = uiState.copy(broadcastSuccess = false, broadcastError = null)
    }

    fun deleteNotification(id: String) {
        viewModelScope.launch {
            // The item is removed only by the reload on success; a failure is reported through
            // broadcastError, sharing the broadcast error display.
            notificationRepository.deleteNotification(id)
                .onSuccess { load() }
                .onFailure { e -> uiState = uiState.copy(broadcastError = e.message) }
        }
    }
}
