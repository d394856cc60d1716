package com.rallavex.ui.screens.admin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.AdminRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AdminTableViewModel @Inject constructor(
    private val repo: AdminRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The route's table name; the screen passes it on when it opens a record. */
    val tableName: String = savedStateHandle.get<String>("table")!!

    var uiState by mutableStateOf(AdminTableUiState())
        private set

    private var pageJob: Job? = null

    init { load() }

    fun load() {
        uiState = uiState.copy(isLoading = true, errorMessage = null)
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            repo.getTable(tableName)
                .onSuccess { table ->
                    uiState = uiState.copy(table = table)
                    loadFirstPage()
                }
                .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
        }
    }

    fun onQueryChange(query: String) {
        uiState = uiState.copy(query = query, isLoadingMore = false)
        // Each keystroke cancels the pending search (and any load-more), so only the last query
        // within 350 ms reaches the server and no stale page is appended to the new results.
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            delay(350)
            loadFirstPage()
        }
    }

    fun loadMore() {
        // Waits while a first page, search or earlier page is still on its way, so pages stay in
        // order and belong to the current query.
        if (pageJob?.isActive == true || uiState.rows.size >= uiState.total) return
        uiState = uiState.copy(isLoadingMore = true, errorMessage = null)
        pageJob = viewModelScope.launch {
            repo.getRecords(tableName, uiState.query, uiState.rows.size)
                .onSuccess { page ->
                    uiState = uiState.copy(isLoadingMore = false, rows = uiState.rows + page.rows, total = page.total)
                }
                .onFailure { uiState = uiState.copy(isLoadingMore = false, errorMessage = it.message) }
        }
    }

    private suspend fun loadFirstPage() {
        // The spinner shows only while nothing is listed; a new search keeps the old rows on
        // screen until its answer replaces them.
        uiState = uiState.copy(isLoading = uiState.rows.isEmpty(), isLoadingMore = false, errorMessage = null)
        repo.getRecords(tableName, uiState.query, 0)
            .onSuccess { page -> uiState = uiState.copy(isLoading = false, rows = page.rows, total = page.total) }
            .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
    }
}
