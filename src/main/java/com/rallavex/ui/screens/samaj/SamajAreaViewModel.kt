/*
 * Holds the state behind the area-editing screen and runs its two background actions, locating the
 * device and saving the drawn area. Both run in viewModelScope and report back through observable
 * Compose state: here, saving, saved and message.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.rallavex.data.model.GeoPoint
import com.rallavex.data.model.Samaj
import com.rallavex.data.remote.NearbyMosqueFinder
import com.rallavex.data.repository.SamajRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SamajAreaViewModel @Inject constructor(
    private val samajRepository: SamajRepository,
    private val locationFinder: NearbyMosqueFinder,
) : ViewModel() {

    /**
     * Read once when the view model is built, so later changes to currentSamaj aren't picked up
     * here.
     */
    val samaj: Samaj? = samajRepository.currentSamaj.value

    var saving by mutableStateOf(false)
        private set
    var saved by mutableStateOf(false)
        private set
    /**
     * Its setter is public, unlike the others, so the screen can clear it after showing it.
     */
    var message by mutableStateOf<String?>(null)

    var here by mutableStateOf<LatLng?>(null)
        private set

    /** Looks up the device's current location and stores it in [here]. */
    fun locate() {
        viewModelScope.launch {
            val loc = locationFinder.currentLocation()
            if (loc == null) {
                message = "আপনার অবস্থান পাওয়া যায়নি — ফোনের লোকেশন (GPS) চালু করুন"
            } else {
                here = LatLng(loc.latitude, loc.longitude)
            }
        }
    }

    /** Persists the drawn area for the current samaj. */
    fun save(center: GeoPoint, radiusMeters: Int?, polygon: List<GeoPoint>) {
        // With no samaj id this returns at once, without touching saving or message.
        val id = samaj?.id ?: return
        saving = true
        viewModelScope.launch {
            samajRepository.updateArea(id, center, radiusMeters, polygon)
                .onSuccess { saved = true }
                .onFailure { e -> message = e.message }
            // This runs after success and after failure, so the spinner always clears once
            // updateArea finishes.
            saving = false
        }
    }
}
