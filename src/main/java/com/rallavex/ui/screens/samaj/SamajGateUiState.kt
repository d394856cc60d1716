package com.rallavex.ui.screens.samaj

import com.rallavex.data.model.GeoPoint
import com.rallavex.data.model.Samaj
import com.rallavex.util.SamajArea

data class SamajGateUiState(
    val isLoading: Boolean = true,
    val mySamaj: Samaj? = null,
    val allSamaj: List<Samaj> = emptyList(),
    val errorMessage: String? = null,
    val isWorking: Boolean = false,
    /** Coordinates of the user's current fix, once located. */
    val here: GeoPoint? = null,
    val locating: Boolean = false,
    val locateFailed: Boolean = false,
) {
    /** Samaj whose service zone covers the user's location. */
    val suggested: List<Samaj>
        get() {
            // With no fix there is nothing to match against, so nothing is suggested.
            val h = here ?: return emptyList()
            return allSamaj.filter { SamajArea.contains(it, h.lat, h.lng) }
        }

    /**
     * Suggested matches first, then everyone else by distance from the fix,
     * falling back to the catalog's own order when there's no fix to sort by.
     * Nothing is ever dropped.
     */
    val sortedSamaj: List<Samaj>
        get() {
            val h = here ?: return allSamaj
            // A set of ids keeps the per-comparison membership check cheap during the sort.
            val suggestedIds = suggested.map { it.id }.toSet()
            // Sorting is stable: suggested entries come first because false orders before true,
            // then nearer circle centres win; ties keep catalog order.
            return allSamaj.sortedWith(
                compareBy<Samaj> { it.id !in suggestedIds }.thenBy { s ->
                    val c = SamajArea.searchCircle(s)?.first
                    // A samaj with no search circle sorts after every measured one by taking
                    // Double.MAX_VALUE.
                    if (c != null) SamajArea.distanceMeters(h.lat, h.lng, c.lat, c.lng)
                    else Double.MAX_VALUE
                },
            )
        }

    /** Whether any samaj in the catalog carries a geofence at all. */
    val anyArea: Boolean get() = allSamaj.any { SamajArea.hasArea(it) }
}
