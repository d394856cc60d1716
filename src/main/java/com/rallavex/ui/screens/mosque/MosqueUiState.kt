/*
 * Holds one immutable snapshot of the mosque screen: the loaded samaj and mosques, the chosen
 * mosque, silent-mode permission flags, save and message status, and nearby search results. The
 * properties in the body are recomputed from these fields on every read.
 */
package com.rallavex.ui.screens.mosque

import com.rallavex.data.model.Mosque
import com.rallavex.data.model.Samaj
import com.rallavex.data.remote.NearbyMosque
import com.rallavex.prayer.JamaatTime
import com.rallavex.prayer.PrayerSchedule
import com.rallavex.util.SamajArea

data class MosqueUiState(
    val isLoading: Boolean = true,
    val samaj: Samaj? = null,
    val mosques: List<Mosque> = emptyList(),
    val selectedMosqueId: String? = null,

    val autoSilentEnabled: Boolean = false,
    val dndAccessGranted: Boolean = false,
    val canScheduleExactAlarms: Boolean = true,
    val errorMessage: String? = null,

    val canManage: Boolean = false,
    val isSaving: Boolean = false,
    val message: String? = null,

    /** Nearby mosque search results; null when there are none. */
    val nearby: List<NearbyMosque>? = null,
    val searchingNearby: Boolean = false,

    /** Place ids of nearby mosques marked as outside the samaj. */
    val nearbyOutside: Set<String> = emptySet(),
) {
    /**
     * False when no samaj is loaded; otherwise SamajArea.hasArea decides.
     */
    val samajHasArea: Boolean get() = samaj != null && SamajArea.hasArea(samaj)

    /** Google place ids of the mosques already added. */
    val addedPlaceIds: Set<String> get() = mosques.mapNotNull { it.googlePlaceId }.toSet()

    /**
     * Falls back to the first mosque when the id is null or matches none, so it is null only when
     * the list is empty.
     */
    val selectedMosque: Mosque?
        get() = mosques.firstOrNull { it.id == selectedMosqueId } ?: mosques.firstOrNull()

    /**
     * Empty when no mosque is selected.
     */
    val todaysTimes: List<JamaatTime> get() = selectedMosque?.let(PrayerSchedule::timesFor).orEmpty()
    val nextPrayer: JamaatTime? get() = selectedMosque?.let(PrayerSchedule::nextToday)
}
