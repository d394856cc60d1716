/*
 * Keeps the committee screen's state for the current samaj and changes it through the two
 * repositories. load fetches committees and then members, and merges both into one copied uiState.
 * appoint, removeMember and createDefaults each set isWorking and make one repository write. On
 * success they clear the flag and call load again. A failure only sets errorMessage, which stays
 * until the next load or clearError.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.CommitteeRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CommitteesViewModel @Inject constructor(
    private val committeeRepository: CommitteeRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {

    var uiState by mutableStateOf(CommitteesUiState())
        private set

    init { load() }

    fun load() {
        val samaj = samajRepository.currentSamaj.value ?: return
        // Null capabilities or a missing flag both give false.
        val canManage = samaj.myCapabilities?.MANAGE_COMMITTEES == true
        // The spinner shows only when no committees are listed yet, so a reload keeps the old list
        // visible. Any earlier error is cleared before the fetch.
        uiState = uiState.copy(isLoading = uiState.committees.isEmpty(), canManage = canManage, errorMessage = null)
        viewModelScope.launch {
            val committeesResult = committeeRepository.getCommittees(samaj.id)
            // The two fetches run one after the other. Members are fetched even when committees
            // fail, but that result is then ignored.
            val membersResult = samajRepository.getMembers(samaj.id)
            committeesResult
                .onSuccess { committees ->
                    // A failed member lookup keeps the earlier list and reports its error.
                    val approved = membersResult.getOrNull()?.filter { it.status == "APPROVED" } ?: uiState.members
                    // Only members whose status is APPROVED are kept.
                    uiState = uiState.copy(isLoading = false, committees = committees, members = approved, errorMessage = membersResult.exceptionOrNull()?.message)
                }
                .onFailure { err ->
                    uiState = uiState.copy(isLoading = false, errorMessage = err.message)
                }
        }
    }

    fun appoint(committeeId: String, userId: String, role: String, title: String?) {
        uiState = uiState.copy(isWorking = true)
        viewModelScope.launch {
            committeeRepository.upsertMember(committeeId, userId, role, title)
                .onSuccess {
                    // This runs before load, so load reads currentSamaj after the refresh.
                    samajRepository.refreshCurrent()
                    uiState = uiState.copy(isWorking = false)
                    load()
                }
                .onFailure { err -> uiState = uiState.copy(isWorking = false, errorMessage = err.message) }
        }
    }

    fun removeMember(committeeId: String, userId: String) {
        // Removal shares the isWorking flag with appoint and createDefaults, so any one of them
        // in flight marks the screen busy.
        uiState = uiState.copy(isWorking = true)
        viewModelScope.launch {
            committeeRepository.removeMember(committeeId, userId)
                .onSuccess {
                    samajRepository.refreshCurrent()
                    uiState = uiState.copy(isWorking = false)
                    load()
                }
                .onFailure { err -> uiState = uiState.copy(isWorking = false, errorMessage = err.message) }
        }
    }

    fun createDefaults() {
        // Without a current samaj this returns before setting isWorking, so no busy state is
        // left stuck.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        uiState = uiState.copy(isWorking = true)
        viewModelScope.launch {
            // Unlike appoint and removeMember, success here does not refresh the current samaj
            // before reloading.
            committeeRepository.createDefaults(samajId)
                .onSuccess {
                    uiState = uiState.copy(isWorking = false)
                    load()
                }
                .onFailure { err -> uiState = uiState.copy(isWorking = false, errorMessage = err.message) }
        }
    }

    /**
     * Clears only the message and leaves the lists and flags as they are.
     */
    fun clearError() { uiState = uiState.copy(errorMessage = null) }
}
