/*
 * Holds the member-list screen state for the current samaj and sends member actions through
 * SamajRepository. The init block loads members, mirrors later samaj emissions into the state,
 * streams mosques into it, and starts a mosque load when none are cached. Every action reads the
 * samaj id from uiState, so actions do nothing until load has found a current samaj. Failed member
 * calls put the throwable's message in errorMessage.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.MosqueRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SamajMembersViewModel @Inject constructor(
    private val samajRepository: SamajRepository,
    private val mosqueRepository: MosqueRepository
) : ViewModel() {
    var uiState by mutableStateOf(SamajMembersUiState())
        private set

    init {
        load()
        // reflect samaj updates
        viewModelScope.launch {
            // Emissions are copied only after load has stored a samaj; null emissions are ignored,
            // so the state keeps the last samaj.
            samajRepository.currentSamaj.collect { s ->
                if (s != null && uiState.samaj != null) uiState = uiState.copy(samaj = s)
            }
        }
        viewModelScope.launch {
            mosqueRepository.mosques.collect { uiState = uiState.copy(mosques = it) }
        }
        // The current samaj is read once at construction; if it is null then, no mosque load is
        // started here.
        samajRepository.currentSamaj.value?.let { samaj ->
            if (mosqueRepository.mosques.value.isEmpty()) viewModelScope.launch { mosqueRepository.loadMosques(samaj.id) }
        }
    }

    fun load() {
        val samaj = samajRepository.currentSamaj.value
        if (samaj == null) {
            uiState = uiState.copy(isLoading = false, errorMessage = "কোনো সমাজে যুক্ত নেই")
            return
        }
        // The spinner shows only while the list is still empty, so reloads after an action keep
        // the old list visible; errorMessage is cleared on each load.
        uiState = uiState.copy(isLoading = uiState.members.isEmpty(), samaj = samaj, errorMessage = null)
        viewModelScope.launch {
            samajRepository.getMembers(samaj.id).onSuccess { members -> uiState = uiState.copy(isLoading = false, members = members) }
                .onFailure { error -> uiState = uiState.copy(isLoading = false, errorMessage = error.message) }
        }
    }

    fun approve(userId: String) = mutate { samajId -> samajRepository.approveMember(samajId, userId) }

    fun reject(userId: String) = mutate { samajId -> samajRepository.rejectMember(samajId, userId) }

    fun addMember(name: String, phone: String, pin: String, role: String) {
        // Without a samaj in the state the call returns silently and no error is shown.
        val samajId = uiState.samaj?.id ?: return
        uiState = uiState.copy(errorMessage = null, isWorking = true)
        viewModelScope.launch {
            // isWorking is reset on both outcomes; success triggers a full reload through load.
            samajRepository.addMember(samajId, name, phone, pin, role)
                .onSuccess { uiState = uiState.copy(isWorking = false); load() }
                .onFailure { error -> uiState = uiState.copy(errorMessage = error.message, isWorking = false) }
        }
    }

    fun updateRole(userId: String, role: String) = mutate { samajId -> samajRepository.updateMemberRole(samajId, userId, role) }
    fun updateMemberProfile(userId: String, name: String, address: String, bloodGroup: String) = mutate { samajId -> samajRepository.updateMemberProfile(samajId, userId, name, address, bloodGroup) }
    fun removeMember(userId: String) = mutate { samajId -> samajRepository.removeMember(samajId, userId) }
    /**
     * Unlike mutate, success does not reload the list; it only sets infoMessage.
     */
    fun resetPin(userId: String, pin: String) {
        val samajId = uiState.samaj?.id ?: return
        viewModelScope.launch {
            samajRepository.resetMemberPin(samajId, userId, pin)
                .onSuccess { uiState = uiState.copy(infoMessage = "পিন রিসেট করা হয়েছে") }
                .onFailure { error -> uiState = uiState.copy(errorMessage = error.message) }
        }
    }
    /**
     * infoMessage stays set until this clears it.
     */
    fun clearInfo() { uiState = uiState.copy(infoMessage = null) }

    /**
     * The samaj id is taken before launching. On success the list is fetched again through load.
     * On failure the list is left as it was and only errorMessage changes.
     */
    private fun mutate(block: suspend (String) -> Result<Unit>) {
        val samajId = uiState.samaj?.id ?: return
        viewModelScope.launch {
            block(samajId).onSuccess { load() }
                .onFailure { error -> uiState = uiState.copy(errorMessage = error.message) }
        }
    }
}
