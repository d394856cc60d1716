/*
 * Loads report groups for the current samaj and resolves them, keeping the whole screen state in
 * one observable ModerationUiState. load runs on construction and can be called again to refresh,
 * while resolve drops a group before the repository call finishes. Both launch coroutines that
 * rewrite uiState by copying its latest value, so fields changed by overlapping calls are kept.
 */
package com.rallavex.ui.screens.moderation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.model.ReportGroup
import com.rallavex.data.repository.FeedRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ModerationViewModel @Inject constructor(
    private val feedRepository: FeedRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {
    var uiState by mutableStateOf(ModerationUiState()); private set
    init { load() }

    fun load() {
        // With no current samaj nothing happens, so uiState keeps its previous values.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        // The spinner shows only when no list is on screen, so a refresh over 3 shown groups keeps
        // isLoading false.
        uiState = uiState.copy(isLoading = uiState.reports.isEmpty(), errorMessage = null)
        viewModelScope.launch {
            feedRepository.getReports(samajId)
                .onSuccess { uiState = uiState.copy(isLoading = false, reports = it) }
                .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
        }
    }

    fun resolve(report: ReportGroup, remove: Boolean) {
        val previous = uiState.reports
        // Optimistic removal: the group disappears at once, and a failure puts it back (unless a
        // reload already did), keeps every other change and surfaces the error as a message.
        uiState = uiState.copy(reports = previous.filter { it.id != report.id })
        viewModelScope.launch {
            feedRepository.resolveReport(
                report.id,
                if (remove) "REMOVE" else "DISMISS"
            )
                .onSuccess { uiState = uiState.copy(message = if (remove) "মুছে ফেলা হয়েছে" else "রেখে দেওয়া হয়েছে") }
                .onFailure {
                    // A restored group goes to the front of the list, not back to its former
                    // position.
                    val back = if (uiState.reports.any { r -> r.id == report.id }) uiState.reports else listOf(report) + uiState.reports
                    uiState = uiState.copy(reports = back, message = it.message)
                }
        }
    }

    /**
     * Clears only message; errorMessage stays until the next load resets it.
     */
    fun clearMessage() { uiState = uiState.copy(message = null) }
}
