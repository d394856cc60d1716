/*
 * Holds the profile screen's state in a single Compose-observed ProfileUiState that is replaced
 * through copy on each change. Each action launches a coroutine in viewModelScope and calls the
 * profile API or AuthRepository. On success it stores the returned user or sets a confirmation
 * message; on failure it sets errorMessage. Management flags are derived once from the current
 * samaj's capabilities before the first profile load.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import com.rallavex.data.repository.AuthRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
    private val samajRepository: SamajRepository,
) : ViewModel() {

    /**
     * Only this class writes the state, and each update replaces the whole object, so the UI
     * recomposes from one value.
     */
    var uiState by mutableStateOf(ProfileUiState()); private set

    init {
        // Management entry points follow the capabilities of the currently loaded samaj.
        val caps = samajRepository.currentSamaj.value?.myCapabilities
        // Capabilities are read once at construction and are not re-read later. With no samaj
        // loaded, every flag is false. App and samaj admins also get the committee and welfare
        // flags, but moderation needs MANAGE_FEED itself.
        uiState = uiState.copy(
            isAppAdmin = caps?.isAppAdmin == true,
            canManageCommittees = caps?.MANAGE_COMMITTEES == true || caps?.isAppAdmin == true || caps?.isSamajAdmin == true,
            canManageWelfare = caps?.MANAGE_WELFARE == true || caps?.isAppAdmin == true || caps?.isSamajAdmin == true,
            canModerate = caps?.MANAGE_FEED == true,
        )
        load()
    }

    fun load() {
        // The loading spinner shows only when no user is cached, so a reload keeps the old profile
        // on screen. Any earlier error is cleared first.
        uiState = uiState.copy(isLoading = uiState.user == null, errorMessage = null)
        viewModelScope.launch {
            runCatching { api.getMyProfile() }
                .onSuccess { uiState = uiState.copy(isLoading = false, user = it) }
                .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.toBackendMessage()) }
        }
    }

    fun clearActionMessage() { uiState = uiState.copy(actionMessage = null) }

    fun updateProfile(name: String, address: String, bloodGroup: String) {
        viewModelScope.launch {
            runCatching {
                // Blank address or blood group is sent as null, while name is sent unchanged even
                // if blank.
                api.updateProfile(
                    mapOf(
                        "name" to name,
                        "address" to address.ifBlank { null },
                        "bloodGroup" to bloodGroup.ifBlank { null },
                    ),
                )
            }.onSuccess {
                uiState = uiState.copy(user = it, actionMessage = "প্রোফাইল হালনাগাদ হয়েছে")
            }.onFailure { uiState = uiState.copy(errorMessage = it.toBackendMessage()) }
        }
    }

    // Records the current UTC time as the last donation date.
    fun markDonatedToday() {
        // The timestamp is taken before the coroutine starts, so it records when the action was
        // called, formatted as UTC with milliseconds.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        val isoNow = format.format(Date())
        viewModelScope.launch {
            runCatching { api.updateProfile(mapOf("lastDonatedAt" to isoNow)) }
                .onSuccess { uiState = uiState.copy(user = it, actionMessage = "রক্তদানের তথ্য হালনাগাদ হয়েছে") }
                .onFailure { uiState = uiState.copy(errorMessage = it.toBackendMessage()) }
        }
    }

    fun setDonorOptOut(optOut: Boolean) {
        viewModelScope.launch {
            // Success updates the user without showing an action message.
            runCatching { api.updateProfile(mapOf("bloodDonorOptOut" to optOut)) }
                .onSuccess { uiState = uiState.copy(user = it) }
                .onFailure { uiState = uiState.copy(errorMessage = it.toBackendMessage()) }
        }
    }

    fun addOccupation(occupationName: String, note: String) {
        // A blank occupation name returns silently without setting an error.
        if (occupationName.isBlank()) return
        viewModelScope.launch {
            runCatching {
                // The add response is ignored; on success load() refetches the whole profile to
                // show the new occupation.
                api.addOccupation(mapOf("occupationName" to occupationName, "note" to note.ifBlank { null }))
            }.onSuccess { load() }
                .onFailure { uiState = uiState.copy(errorMessage = it.toBackendMessage()) }
        }
    }

    fun changePin(newPin: String) {
        viewModelScope.launch {
            // changePin already returns a Result, so no runCatching is used here. A failure with
            // no message falls back to generic text.
            authRepository.changePin(newPin)
                .onSuccess { uiState = uiState.copy(actionMessage = "পিন পরিবর্তন হয়েছে") }
                .onFailure { uiState = uiState.copy(errorMessage = it.message ?: "কিছু একটা ভুল হয়েছে") }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // The session is logged out before the samaj data is cleared. uiState itself is not
            // reset here.
            authRepository.logout()
            samajRepository.clear()
        }
    }
}
