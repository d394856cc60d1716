/*
 * Backs the mosque screen of the current Samaj: it loads that Samaj's mosques, tracks which mosque
 * drives automatic silencing, schedules or cancels the prayer alarms, silences or restores the
 * phone on demand, and creates, edits or imports mosques found nearby. All screen state lives in
 * one Compose-observed MosqueUiState that is replaced through copy, mostly from coroutines in
 * viewModelScope. load must run first, because the other actions read the Samaj and the mosque
 * list from uiState; saving and importing call load again to refresh the list.
 */
package com.rallavex.ui.screens.mosque

import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.remote.NearbyMosque
import com.rallavex.data.remote.NearbyMosqueFinder
import com.rallavex.data.repository.MosqueRepository
import com.rallavex.data.repository.SamajRepository
import com.rallavex.prayer.JamaatSync
import com.rallavex.prayer.PrayerAlarmScheduler
import com.rallavex.prayer.PrayerPreferences
import com.rallavex.prayer.SilentModeManager
import com.rallavex.prayer.toBanglaDigits
import com.rallavex.prayer.toJamaat
import com.rallavex.util.SamajArea
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MosqueViewModel @Inject constructor(
    private val mosqueRepository: MosqueRepository,
    private val samajRepository: SamajRepository,
    private val preferences: PrayerPreferences,
    private val scheduler: PrayerAlarmScheduler,
    private val silentModeManager: SilentModeManager,
    private val jamaatSync: JamaatSync,
    private val nearbyFinder: NearbyMosqueFinder,
) : ViewModel() {

    /**
     * Each update replaces the whole state object with a copy, so Compose sees every change, and
     * only this class can assign it.
     */
    var uiState by mutableStateOf(MosqueUiState())
        private set

    fun load() {
        val samaj = samajRepository.currentSamaj.value
        if (samaj == null) {
            // With no Samaj the screen shows only an error; any previously loaded mosques stay in
            // state.
            uiState = uiState.copy(isLoading = false, errorMessage = "কোনো সমাজে যুক্ত নেই")
            return
        }
        // The spinner shows only on the first load; a reload after a save keeps the old list
        // visible. canManage is true only when the capability is exactly true, so null
        // capabilities count as no access.
        uiState = uiState.copy(
            samaj = samaj,
            isLoading = uiState.mosques.isEmpty(),
            errorMessage = null,
            canManage = samaj.myCapabilities?.MANAGE_MOSQUES == true,
        )
        viewModelScope.launch {
            val autoEnabled = preferences.isAutoSilentEnabled()
            val savedId = preferences.getSelectedMosqueId()
            mosqueRepository.loadMosques(samaj.id)
                .onSuccess { mosques ->
                    // Refresh the cached jamaat times from the loaded mosques.
                    jamaatSync.refresh(mosques)
                    // A saved selection wins even if it is not in the list; otherwise the first
                    // mosque is used, and an empty list with nothing saved gives null. Both
                    // permission flags are re-read on every successful load.
                    uiState = uiState.copy(
                        isLoading = false,
                        mosques = mosques,
                        selectedMosqueId = savedId ?: mosques.firstOrNull()?.id,
                        autoSilentEnabled = autoEnabled,
                        dndAccessGranted = silentModeManager.dndAccessGranted(),
                        canScheduleExactAlarms = scheduler.canScheduleExactAlarms(),
                    )
                }
                .onFailure { e ->
                    uiState = uiState.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    /** Picks which mosque's jamaat times drive the silencing. */
    fun selectMosque(mosqueId: String) {
        // The selection is shown at once, but an id that is not in the loaded list stops here, so
        // nothing is persisted or rescheduled.
        uiState = uiState.copy(selectedMosqueId = mosqueId)
        val mosque = uiState.mosques.find { it.id == mosqueId } ?: return
        viewModelScope.launch {
            preferences.setSelectedMosque(mosque.toJamaat())
            // Reschedule so the alarms follow the newly chosen mosque.
            if (uiState.autoSilentEnabled) {
                // When auto-silent is off, the choice is only stored, and alarms are scheduled
                // later by setAutoSilent.
                scheduler.scheduleFor(mosque, preferences.getSilentWindowMinutes())
            }
        }
    }

    fun setAutoSilent(enabled: Boolean) {
        // The toggle needs a selected mosque; without one the call is ignored and the switch state
        // does not change.
        val mosque = uiState.selectedMosque ?: return
        viewModelScope.launch {
            preferences.setAutoSilentEnabled(enabled)
            // The selected mosque is stored in both branches, so preferences always name the
            // mosque the toggle acted on.
            preferences.setSelectedMosque(mosque.toJamaat())
            if (enabled) {
                scheduler.scheduleFor(mosque, preferences.getSilentWindowMinutes())
            } else {
                // Alarms are cancelled before the restore, so no pending alarm can silence the
                // phone again after this.
                scheduler.cancelAll()
                // Turning it off should also release any active silence.
                if (silentModeManager.isSilent()) silentModeManager.restore()
            }
            // State changes only after the preference and alarm work has finished, and the
            // permission flags are re-read with it.
            uiState = uiState.copy(
                autoSilentEnabled = enabled,
                dndAccessGranted = silentModeManager.dndAccessGranted(),
                canScheduleExactAlarms = scheduler.canScheduleExactAlarms(),
            )
        }
    }

    /** Silences the phone right away. */
    fun silenceNow() {
        viewModelScope.launch {
            silentModeManager.silence()
            // DND access is read again after the attempt, so the screen reflects the current
            // grant.
            uiState = uiState.copy(dndAccessGranted = silentModeManager.dndAccessGranted())
        }
    }

    fun restoreNow() {
        // The restore is not reflected in uiState.
        viewModelScope.launch { silentModeManager.restore() }
    }

    /** Re-checks DND access and the exact-alarm permission. */
    fun refreshPermissions() {
        // Both checks run synchronously on the caller's thread, with no coroutine.
        uiState = uiState.copy(
            dndAccessGranted = silentModeManager.dndAccessGranted(),
            canScheduleExactAlarms = scheduler.canScheduleExactAlarms(),
        )
    }

    /** Create a mosque (id == null) or edit one. Blank [fields] are dropped, the rest trimmed. */
    fun saveMosque(mosqueId: String?, fields: Map<String, String>) {
        // Saving needs a loaded Samaj; without one the call does nothing.
        val samajId = uiState.samaj?.id ?: return
        // For example, {"name": " Baitul ", "imam": "  "} becomes {"name": "Baitul"}, so an edit
        // never sends an empty value.
        val clean = fields.filterValues { it.isNotBlank() }
            .mapValues { it.value.trim() as Any }
        uiState = uiState.copy(isSaving = true)
        viewModelScope.launch {
            val result = if (mosqueId == null) {
                mosqueRepository.createMosque(samajId, clean)
            } else {
                mosqueRepository.updateMosque(mosqueId, clean)
            }
            result
                .onSuccess {
                    uiState = uiState.copy(
                        isSaving = false,
                        message = "সংরক্ষণ হয়েছে — সবার ফোনে নতুন সময় যাবে",
                    )
                    // Reloading refreshes the list and the cached jamaat times with the saved
                    // values.
                    load()
                }
                .onFailure { e ->
                    uiState = uiState.copy(isSaving = false, message = e.message)
                }
        }
    }

    fun clearMessage() { uiState = uiState.copy(message = null) }

    /**
     * Nearby mosque discovery. When the Samaj has an area, the search covers
     * that area and the place ids of results lying outside it are collected.
     * With no area set it searches within 3 km of the current location.
     */
    fun findNearby() {
        uiState = uiState.copy(searchingNearby = true, nearby = null)
        viewModelScope.launch {
            val samaj = uiState.samaj
            // This is null when there is no Samaj or SamajArea gives no circle; otherwise the
            // first value is the centre and the second is the radius.
            val circle = samaj?.let { SamajArea.searchCircle(it) }
            val (lat, lng, radius) = if (circle != null) {
                Triple(circle.first.lat, circle.first.lng, circle.second)
            } else {
                val loc = nearbyFinder.currentLocation()
                if (loc == null) {
                    uiState = uiState.copy(
                        searchingNearby = false,
                        message = "আপনার অবস্থান পাওয়া যায়নি — ফোনের লোকেশন (GPS) চালু করুন",
                    )
                    // This exits only the coroutine; searchingNearby has already been cleared so
                    // the spinner stops.
                    return@launch
                }
                // The 3000 fallback matches the 3 km named in the empty-result message.
                Triple(loc.latitude, loc.longitude, 3000)
            }
            nearbyFinder.search(lat, lng, radius)
                .onSuccess { results ->
                    val outside = if (circle == null) {
                        // Without a Samaj area there is no boundary to test, so no result counts
                        // as outside.
                        emptySet()
                    } else {
                        // samaj is non-null here because circle is only non-null when samaj was.
                        // Results outside the Samaj area are still listed; only their place ids
                        // are collected in nearbyOutside.
                        results.filterNot { SamajArea.contains(samaj!!, it.latitude, it.longitude) }
                            .map { it.placeId }.toSet()
                    }
                    uiState = uiState.copy(
                        searchingNearby = false,
                        nearby = results,
                        nearbyOutside = outside,
                        message = if (results.isEmpty()) {
                            // An empty result picks its message by search mode, area or current
                            // location; any non-empty result clears the message.
                            if (circle != null) "সমাজের এলাকায় Google Maps-এ কোনো মসজিদ পাওয়া যায়নি"
                            else "কাছাকাছি (৩ কিমির মধ্যে) কোনো মসজিদ পাওয়া যায়নি"
                        } else {
                            null
                        },
                    )
                }
                .onFailure { e ->
                    uiState = uiState.copy(searchingNearby = false, message = e.message)
                }
        }
    }

    /**
     * Only the result list is hidden; nearbyOutside keeps its last value.
     */
    fun closeNearby() { uiState = uiState.copy(nearby = null) }

    /** Creates a mosque record for each chosen nearby mosque. */
    fun importMosques(selected: List<NearbyMosque>) {
        val samajId = uiState.samaj?.id ?: return
        // Clearing nearby closes the picker before the imports start.
        uiState = uiState.copy(isSaving = true, nearby = null)
        viewModelScope.launch {
            var done = 0
            // Imports run one after another and failures are skipped silently; for example, if 3
            // are chosen and 1 fails, the message reports 2.
            for (m in selected) {
                val fields = buildMap<String, Any> {
                    put("name", m.name)
                    // The address key is added only when the place has one.
                    m.address?.let { put("address", it) }
                    put("latitude", m.latitude)
                    put("longitude", m.longitude)
                    put("googlePlaceId", m.placeId)
                }
                if (mosqueRepository.createMosque(samajId, fields).isSuccess) done++
            }
            uiState = uiState.copy(
                isSaving = false,
                message = "${done.toBanglaDigits()}টি মসজিদ যোগ হয়েছে — এখন প্রতিটির জামাতের সময় দিন",
            )
            // This runs once after all imports, not once per mosque.
            load()
        }
    }

    fun dndSettingsIntent(): Intent = silentModeManager.dndSettingsIntent()
    /**
     * This can be null, so callers must handle the case where there is no settings screen to open.
     */
    fun exactAlarmSettingsIntent(): Intent? = scheduler.exactAlarmSettingsIntent()
}
