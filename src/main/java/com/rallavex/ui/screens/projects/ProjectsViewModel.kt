/*
 * Loads the current samaj's projects into Compose-observable state and creates new ones. load runs
 * at construction and after each successful create. It reads the current samaj synchronously, then
 * fetches in viewModelScope and writes the list or the error into uiState. Without a current
 * samaj, load sets an error and createProject returns.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.ProjectRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProjectsViewModel @Inject constructor(
    private val samajRepository: SamajRepository,
    private val projectRepository: ProjectRepository,
) : ViewModel() {

    /**
     * Replaced whole through copy so Compose sees each change; only this class writes it.
     */
    var uiState by mutableStateOf(ProjectsUiState())
        private set

    init {
        load()
    }

    fun load() {
        val samaj = samajRepository.currentSamaj.value
        if (samaj == null) {
            uiState = uiState.copy(isLoading = false, errorMessage = "কোনো সমাজে যুক্ত নেই")
            return
        }
        // The spinner shows only while the list is empty, so a reload keeps old projects visible;
        // null capabilities give canCreate false.
        uiState = uiState.copy(isLoading = uiState.projects.isEmpty(), errorMessage = null, canCreate = samaj.myCapabilities?.MANAGE_PROJECTS == true)
        viewModelScope.launch {
            // On failure the previous list stays and only the error is set.
            projectRepository.getProjects(samaj.id)
                .onSuccess { list ->
                    uiState = uiState.copy(isLoading = false, projects = list)
                }
                .onFailure { e ->
                    uiState = uiState.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    fun createProject(title: String, description: String, targetAmount: Double) {
        val sid = samajRepository.currentSamaj.value?.id ?: return
        viewModelScope.launch {
            // A failed create shows its error; on success the list is reloaded.
            projectRepository.createProject(sid, title, description, targetAmount)
                .onSuccess { load() }
                .onFailure { e -> uiState = uiState.copy(errorMessage = e.message) }
        }
    }
}
