/*
 * Holds the blood-request screen state as one Compose-observable value and drives it through the
 * repositories. It loads requests for the current samaj, creates new requests with a computed
 * needed-at time, sends a response, and changes a request's status. After each successful write it
 * calls load() again so the list shows what the server holds. Session values are read into the
 * state asynchronously when the view model is built.
 */
package com.rallavex.ui.screens.blood

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rallavex.data.local.SessionManager
import com.rallavex.data.repository.BloodRepository
import com.rallavex.data.repository.SamajRepository
import com.rallavex.prayer.toBanglaDigits

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BloodViewModel @Inject constructor(
    private val bloodRepository: BloodRepository,
    private val samajRepository: SamajRepository,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Every change replaces the whole state with a copy, and only this class can assign it.
     */
    var uiState by mutableStateOf(BloodUiState())
        private set

    init {
        viewModelScope.launch {
            val userId = sessionManager.getUserId()
            val lastPhone = sessionManager.getLastPhone()
            uiState = uiState.copy(
                currentUserId = userId,
                myPhone = lastPhone
            )
        }
        // This runs without waiting for the session read above.
        load()
    }

    fun load() {
        // With no current samaj the state is left as it is, so the default isLoading of true stays
        // set.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        // The spinner shows only while the list is empty, so a refresh keeps the old rows visible
        // and clears any old error.
        uiState = uiState.copy(isLoading = uiState.requests.isEmpty(), errorMessage = null)
        viewModelScope.launch {
            // On failure the previous requests are kept and only the error text is set.
            bloodRepository.getBloodRequests(samajId)
                .onSuccess { requests ->
                    uiState = uiState.copy(isLoading = false, requests = requests)
                }
                .onFailure { e ->
                    uiState = uiState.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    fun clearMessage() {
        uiState = uiState.copy(message = null)
    }

    fun create(
        group: String,
        units: Int,
        hospital: String,
        dayOffset: Int,
        time: String,
        patientInfo: String?,
        phone: String
    ) {
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        // Needed-at = selected day + HH:mm, sent to the backend as an ISO instant.
        val (hour, minute) = time.split(":").map { it.trim().toInt() }
        // The date is built in the device's zone, where dayOffset 1 means tomorrow. It is then
        // formatted in UTC, so 09:30 at UTC+6 is sent as 03:30.
        val neededAt = (Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, dayOffset)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time).let {
            // The 'Z' suffix is literal text and is only accurate because the zone is set to UTC
            // on the next line.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(it)
        }
        viewModelScope.launch {
            bloodRepository.createBloodRequest(
                samajId, group, units, hospital, neededAt, patientInfo, phone
            )
                .onSuccess { created ->
                    // Tell how many donors were notified, or suggest calling
                    // acquaintances when none were found.
                    val msg = if (created.notifiedCount > 0) {
                        "${created.notifiedCount.toBanglaDigits()} জন রক্তদাতাকে জানানো হয়েছে"
                    } else {
                        "এই গ্রুপের কোনো রক্তদাতা সমাজে পাওয়া যায়নি — পরিচিতদের ফোন করুন"
                    }
                    uiState = uiState.copy(message = msg)
                    // The message is set before the reload, so it still shows while the list
                    // refreshes.
                    load()
                }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun respond(requestId: String) {
        viewModelScope.launch {
            bloodRepository.respondToBloodRequest(requestId)
                .onSuccess {
                    uiState = uiState.copy(message = "আপনার সাড়া পাঠানো হয়েছে")
                    load()
                }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }

    fun close(requestId: String, status: String) {
        viewModelScope.launch {
            // status is passed to the repository unchecked. On success only the list is reloaded
            // and no message is set.
            bloodRepository.updateBloodRequest(requestId, status)
                .onSuccess { load() }
                .onFailure { e -> uiState = uiState.copy(message = e.message) }
        }
    }
}
