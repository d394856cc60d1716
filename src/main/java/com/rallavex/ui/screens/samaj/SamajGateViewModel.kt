/*
 * Drives the Samaj gate screen through one Compose-observed uiState that every action replaces
 * with a copy. load asks the repository for the user's own Samaj and, only when there is none,
 * fills the list of discovered ones. createSamaj and joinSamaj toggle isWorking around a
 * repository call, and a successful join calls load again. locate fills a position from the
 * location finder, and the init collector resets the state when the repository's current Samaj
 * turns null.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.model.GeoPoint
import com.rallavex.data.remote.NearbyMosqueFinder
import com.rallavex.data.repository.AuthRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Loads your Samaj and discovers nearby ones. */
@HiltViewModel
class SamajGateViewModel @Inject constructor(
    private val samajRepository: SamajRepository,
    private val authRepository: AuthRepository,
    private val locationFinder: NearbyMosqueFinder
) : ViewModel() {

    /**
     * Each coroutine copies the value current when it finishes, so fields changed by other actions
     * in the meantime are kept.
     */
    var uiState by mutableStateOf(SamajGateUiState())
        private set

    init {
        // Drop back to the gate when the current Samaj is cleared.
        viewModelScope.launch {
            samajRepository.currentSamaj.collect { samaj ->
                if (samaj == null && uiState.mySamaj != null) {
                    // Resets only when a Samaj is on screen, so a null while no Samaj is shown
                    // leaves the discovered list and position in place.
                    uiState = SamajGateUiState()
                }
            }
        }
    }

    fun load() {
        // Token registration runs in its own coroutine and is not awaited, so its outcome never
        // affects isLoading or errorMessage.
        viewModelScope.launch { authRepository.registerPushToken() }
        uiState = uiState.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            // When several Samaj come back only the first is shown; a null or empty list falls
            // through to discovery.
            samajRepository.loadMySamaj().fold(
                onSuccess = { mine ->
                    if (!mine.isNullOrEmpty()) {
                        // Already part of a Samaj — straight to the bazaar.
                        uiState = uiState.copy(
                            isLoading = false,
                            mySamaj = mine.first(),
                            allSamaj = emptyList()
                        )
                    } else {
                        // A failed discovery just shows no nearby Samaj.
                        val found = samajRepository.discoverSamaj().getOrNull() ?: emptyList()
                        uiState = uiState.copy(
                            isLoading = false,
                            mySamaj = null,
                            allSamaj = found
                        )
                    }
                },
                onFailure = { ex ->
                    uiState = uiState.copy(isLoading = false, errorMessage = ex.message)
                }
            )
        }
    }

    /** Finds the user's current position; keeps the previous point if none is available. */
    fun locate() {
        uiState = uiState.copy(locating = true, locateFailed = false)
        viewModelScope.launch {
            // A null result sets locateFailed to true and keeps the previous here, so the map does
            // not lose its last point.
            val location = locationFinder.currentLocation()
            uiState = uiState.copy(
                locating = false,
                locateFailed = location == null,
                here = location?.let { GeoPoint(it.latitude, it.longitude) } ?: uiState.here
            )
        }
    }

    fun createSamaj(name: String, village: String, description: String) {
        // A blank name returns without touching state; only the name is trimmed, village and
        // description go as typed.
        if (name.isBlank()) return
        uiState = uiState.copy(isWorking = true, errorMessage = null)
        viewModelScope.launch {
            samajRepository.createSamaj(name.trim(), village, description).fold(
                onSuccess = { samaj ->
                    uiState = uiState.copy(isWorking = false, mySamaj = samaj)
                },
                onFailure = { ex ->
                    uiState = uiState.copy(isWorking = false, errorMessage = ex.message)
                }
            )
        }
    }

    fun joinSamaj(samajId: String) {
        uiState = uiState.copy(isWorking = true, errorMessage = null)
        viewModelScope.launch {
            // mySamaj is not taken from the join result; the load call sets it after isWorking is
            // cleared.
            samajRepository.joinSamaj(samajId).fold(
                onSuccess = {
                    // Reload so the joined Samaj is picked up.
                    uiState = uiState.copy(isWorking = false)
                    load()
                },
                onFailure = { ex ->
                    uiState = uiState.copy(isWorking = false, errorMessage = ex.message)
                }
            )
        }
    }
}
