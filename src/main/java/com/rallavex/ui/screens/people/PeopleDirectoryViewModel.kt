/*
 * Holds the people directory screen's state and runs its searches and member additions. The init
 * block reads the current samaj once to set isAdmin and starts a first search. Query edits start a
 * delayed search and search() starts an immediate one; both use searchJob, so only the latest
 * search survives.
 */
package com.rallavex.ui.screens.people

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.DirectoryRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class PeopleDirectoryViewModel @Inject constructor(
    private val directoryRepository: DirectoryRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {

    /**
     * Compose-observable state that is changed only by replacing it with a copy, so each update is
     * one atomic snapshot for the screen.
     */
    var uiState by mutableStateOf(PeopleUiState())
        private set

    /**
     * Shared by onQueryChange and search(), and by addPerson through search(); cancelling it drops
     * any pending or running search.
     */
    private var searchJob: Job? = null

    init {
        // Members with the MANAGE_MEMBERS capability can add people
        val samaj = samajRepository.currentSamaj.value
        val caps = samaj?.myCapabilities
        // Stays false when no samaj is selected or its capabilities are null.
        uiState = uiState.copy(isAdmin = samaj != null && caps?.MANAGE_MEMBERS == true)
        search()
    }

    fun onQueryChange(query: String) {
        uiState = uiState.copy(query = query)
        // 350ms debounce so we don't fire a request on every keystroke
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(350)
            runSearch()
        }
    }

    fun search() {
        searchJob?.cancel()
        searchJob = viewModelScope.launch { runSearch() }
    }

    private suspend fun runSearch() {
        // The spinner shows only when no results are held yet, so a refresh keeps the old list
        // visible; any earlier error is cleared.
        uiState = uiState.copy(isLoading = uiState.people.isEmpty(), errorMessage = null)
        val samajId = samajRepository.currentSamaj.value?.id
        // A blank query is sent as null
        val q = uiState.query.ifBlank { null }
        directoryRepository.search(samajId, null, q)
            .onSuccess { results ->
                uiState = uiState.copy(isLoading = false, people = results)
            }
            .onFailure { e ->
                uiState = uiState.copy(isLoading = false, errorMessage = e.message)
            }
    }

    fun addPerson(phone: String, name: String?, address: String?, bloodGroup: String?, pin: String?, role: String) {
        // With no current samaj, the call returns without touching the state.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        uiState = uiState.copy(isAdding = true, addSuccess = false, addError = null)
        viewModelScope.launch {
            samajRepository.addMember(samajId, name, phone, pin, role, address, bloodGroup)
                .onSuccess {
                    uiState = uiState.copy(isAdding = false, addSuccess = true)
                    // Reloads the list with the current query so the new member can appear.
                    search()
                }
                .onFailure { e ->
                    uiState = uiState.copy(isAdding = false, addError = e.message)
                }
        }
    }

    /**
     * Resets the one-shot add outcome once the screen has shown it.
     */
    fun clearAddState() {
        uiState = uiState.copy(addSuccess = false, addError = null)
    }
}
