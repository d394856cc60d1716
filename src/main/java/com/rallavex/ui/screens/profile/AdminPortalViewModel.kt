/*
 * Loads the admin overview and then the table list, in that order, and exposes the combined result
 * as one Compose-observable state. load() clears any old error and launches the fetches. Tables
 * are requested with force set only after the overview succeeds. Either failure ends the chain and
 * stores the error message.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.AdminRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AdminPortalViewModel @Inject constructor(
    private val adminRepository: AdminRepository
) : ViewModel() {
    /**
     * The private setter means only load() replaces this state, and each replacement makes the UI
     * recompose.
     */
    var uiState by mutableStateOf(AdminPortalUiState())
        private set

    fun load() {
        // The loading flag is set only while no overview exists. For example, a first load shows
        // it, but a reload keeps the old data visible.
        uiState = uiState.copy(isLoading = uiState.overview == null, errorMessage = null)
        viewModelScope.launch {
            adminRepository.getOverview().fold(
                onSuccess = { overview ->
                    adminRepository.getTables(force = true).fold(
                        onSuccess = { tables ->
                            uiState = uiState.copy(
                                isLoading = false,
                                overview = overview,
                                tables = tables
                            )
                        },
                        onFailure = { error ->
                            uiState = uiState.copy(
                                isLoading = false,
                                errorMessage = error.message
                            )
                        }
                    )
                },
                onFailure = { error ->
                    uiState = uiState.copy(
                        isLoading = false,
                        errorMessage = error.message
                    )
                }
            )
        }
    }
}
