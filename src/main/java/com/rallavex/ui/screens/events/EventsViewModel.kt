/*
 * Loads the current samaj's events into state that Compose observes, and creates new events,
 * reloading the list after each successful create. load runs once at construction and again after
 * a create succeeds; both load and create return early when no samaj is current. create turns a
 * picked date and an "HH:mm" time into a UTC ISO timestamp before calling the repository. A
 * message set by create stays in the state until clearMessage is called.
 */
package com.rallavex.ui.screens.events

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.EventRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EventsViewModel @Inject constructor(
    private val eventRepository: EventRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {

    var uiState by mutableStateOf(EventsUiState())
        private set

    init {
        load()
    }

    fun load() {
        val samaj = samajRepository.currentSamaj.value ?: return
        // The spinner shows only when no events are held yet, so a refresh keeps the old list on
        // screen; a null capabilities object means canCreate is false.
        uiState = uiState.copy(
            isLoading = uiState.events.isEmpty(),
            errorMessage = null,
            canCreate = samaj.myCapabilities?.MANAGE_EVENTS == true
        )
        viewModelScope.launch {
            // On failure the previous events stay and only errorMessage is set.
            eventRepository.getEvents(samaj.id).fold(
                onSuccess = { uiState = uiState.copy(isLoading = false, events = it) },
                onFailure = { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
            )
        }
    }

    fun create(
        title: String,
        type: String,
        dateMillis: Long,
        time: String, // "HH:mm"
        location: String,
        description: String,
        urgent: Boolean
    ) {
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        // "09:30" gives hh=9 and mm=30; a non-numeric part or a missing colon throws here, before
        // anything is launched.
        val (hh, mm) = time.split(":").map { it.toInt() }
        // The day comes from dateMillis in the device's default time zone, and the picked hour and
        // minute replace its time of day.
        val cal = Calendar.getInstance().apply {
            timeInMillis = dateMillis
            set(Calendar.HOUR_OF_DAY, hh)
            set(Calendar.MINUTE, mm)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Formats in UTC, so on a device at UTC+6 a pick of 09:30 becomes "…T03:30:00.000Z".
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(cal.time)
        viewModelScope.launch {
            eventRepository
                .createEvent(
                    samajId = samajId,
                    title = title,
                    description = description.ifBlank { title },
                    type = type,
                    location = location,
                    startAtIso = iso,
                    urgent = urgent
                )
                .fold(
                    onSuccess = {
                        uiState = uiState.copy(
                            message = if (urgent) "অনুষ্ঠান যোগ হয়েছে, সবাইকে জানানো হয়েছে"
                            else "অনুষ্ঠান যোগ হয়েছে"
                        )
                        load()
                    },
                    onFailure = { uiState = uiState.copy(message = it.message) }
                )
        }
    }

    fun clearMessage() {
        uiState = uiState.copy(message = null)
    }
}
