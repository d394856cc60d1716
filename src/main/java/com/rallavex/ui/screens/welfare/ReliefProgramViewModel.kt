/*
 * Drives a relief program screen by reading the program id from navigation state and loading its
 * detail through the repository into Compose-observed state. Search and filter setters only change
 * state. Distributing or undoing calls the repository, posts a status message and reloads on
 * success.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.WelfareRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** একটি reliefProgram-এর বিতরণ। */
@HiltViewModel
class ReliefProgramViewModel @Inject constructor(
    private val welfareRepository: WelfareRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * checkNotNull throws during construction if the arguments lack "programId".
     */
    private val programId: String = checkNotNull(savedStateHandle["programId"])

    var uiState by mutableStateOf(ReliefProgramUiState())
        private set

    init { load() }

    fun load() {
        // The spinner shows only while no program is loaded yet, so a reload after a distribution
        // keeps the current data visible.
        uiState = uiState.copy(isLoading = uiState.program == null, errorMessage = null)
        viewModelScope.launch {
            welfareRepository.getProgramDetail(programId)
                .onSuccess {
                    uiState = uiState.copy(
                        isLoading = false,
                        program = it.program,
                        receivedCount = it.receivedCount,
                        households = it.households,
                    )
                }
                .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
        }
    }

    fun setSearchQuery(q: String) { uiState = uiState.copy(searchQuery = q) }
    fun toggleOnlyNotReceived() { uiState = uiState.copy(onlyNotReceived = !uiState.onlyNotReceived) }
    fun clearMessage() { uiState = uiState.copy(message = null) }
    fun clearError() { uiState = uiState.copy(errorMessage = null) }

    /**
     * Failures here go to message, not errorMessage, so they appear as a passing note instead of a
     * load error.
     */
    fun distribute(householdId: String, items: String, amount: Double?) {
        // This is set before the call, so the typed items are kept even if the distribution fails.
        uiState = uiState.copy(lastItemsTyped = items)
        viewModelScope.launch {
            welfareRepository.distribute(programId, householdId, items, amount)
                .onSuccess {
                    uiState = uiState.copy(message = "ত্রাণ বিতরণ সংরক্ষিত হয়েছে")
                    // Reload so receivedCount and the household list include the new distribution.
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /**
     * Follows the same pattern as distribute: a success message plus a reload, or the failure text
     * in message.
     */
    fun undoDistribution(distributionId: String) {
        viewModelScope.launch {
            welfareRepository.undoDistribution(distributionId)
                .onSuccess { uiState = uiState.copy(message = "বিতরণ বাতিল করা হয়েছে"); load() }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }
}
