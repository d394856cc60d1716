/*
 * Holds the qurbani screen's state for the current samaj and the selected year, and sends every
 * change through the two repositories. The init block works out once whether the user can manage,
 * then calls load(), which fetches that year's groups and, for managers, the approved members.
 * Each mutation (groups, joins, shares, payments) runs in viewModelScope. On success it sets a
 * message and calls load() again; on failure it shows the error text as the message. The message
 * stays until clearMessage() is called.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.QurbaniRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QurbaniViewModel @Inject constructor(
    private val qurbaniRepository: QurbaniRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {

    /**
     * Compose reads this as observable state, and it is only ever replaced with a copy, so each
     * assignment triggers a recomposition.
     */
    var uiState by mutableStateOf(QurbaniUiState())
        private set

    init {
        // Event managers and app or samaj admins can manage qurbani groups.
        val caps = samajRepository.currentSamaj.value?.myCapabilities
        // A null samaj or null capabilities gives false. This value is set only here, so a change
        // in capabilities later is not picked up until a new ViewModel is created.
        val canManage = caps?.MANAGE_EVENTS == true || caps?.isAppAdmin == true || caps?.isSamajAdmin == true
        uiState = uiState.copy(canManage = canManage)
        load()
    }

    /** Load the groups for the selected year, plus approved members when the user can manage. */
    fun load() {
        // With no current samaj, load() does nothing and the state keeps its previous values.
        val samaj = samajRepository.currentSamaj.value ?: return
        // The spinner shows only when no groups are shown yet. A reload or year change keeps the
        // current list on screen and only clears the old error.
        uiState = uiState.copy(isLoading = uiState.groups.isEmpty(), errorMessage = null)
        // The year is captured before launching, so the result check below compares the year of
        // the request with the year selected when it returns.
        val year = uiState.year
        viewModelScope.launch {
            // A prevYear or nextYear tap during a request starts a second load; a result for a
            // year stepped away from meanwhile is dropped, so the groups always match the year.
            qurbaniRepository.getGroups(samaj.id, year)
                .onSuccess { if (year == uiState.year) uiState = uiState.copy(isLoading = false, groups = it) }
                .onFailure { if (year == uiState.year) uiState = uiState.copy(isLoading = false, errorMessage = it.message) }

            // Members do not depend on the year, so this step has no year check. A failed fetch
            // leaves the previous member list as it was.
            if (uiState.canManage) {
                samajRepository.getMembers(samaj.id).onSuccess { m ->
                    uiState = uiState.copy(members = m.filter { it.status == "APPROVED" })
                }
            }
        }
    }

    fun clearMessage() { uiState = uiState.copy(message = null) }

    /**
     * Year Y becomes Y - 1 and a reload starts at once. Until the reply arrives, the previous
     * year's groups stay visible without a spinner.
     */
    fun prevYear() { uiState = uiState.copy(year = uiState.year - 1); load() }
    fun nextYear() { uiState = uiState.copy(year = uiState.year + 1); load() }

    /** Create a new qurbani group for the selected year. */
    fun createGroup(
        label: String,
        animal: String,
        animalPrice: Double?,
        butcherFee: Double?,
        otherCost: Double?,
        notes: String?
    ) {
        // With no current samaj the call is dropped silently, with no message.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        viewModelScope.launch {
            qurbaniRepository.createGroup(samajId, uiState.year, label, animal, animalPrice, butcherFee, otherCost, notes)
                .onSuccess {
                    // The reload after success refreshes the groups and any share totals shown
                    // from them.
                    uiState = uiState.copy(message = "ভাগা তৈরি হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /** Edit a group's label, costs and notes. */
    fun updateGroup(
        id: String,
        label: String?,
        animalPrice: Double?,
        butcherFee: Double?,
        otherCost: Double?,
        notes: String?
    ) {
        viewModelScope.launch {
            qurbaniRepository.updateGroup(id, label, animalPrice, butcherFee, otherCost, notes)
                .onSuccess {
                    uiState = uiState.copy(message = "খরচের বিবরণ হালনাগাদ হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /** Remove a group. */
    fun deleteGroup(id: String) {
        viewModelScope.launch {
            qurbaniRepository.deleteGroup(id)
                .onSuccess {
                    uiState = uiState.copy(message = "ভাগা মুছে ফেলা হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /** Self-join a group with N shares. */
    fun join(groupId: String, shareCount: Int) {
        viewModelScope.launch {
            qurbaniRepository.joinGroup(groupId, shareCount)
                .onSuccess {
                    uiState = uiState.copy(message = "ভাগায় যোগ দেওয়া হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /** Add a share for a member or a named holder. */
    fun addShare(groupId: String, userId: String?, holderName: String, shareCount: Int) {
        viewModelScope.launch {
            qurbaniRepository.addShare(groupId, userId, holderName, shareCount)
                .onSuccess {
                    uiState = uiState.copy(message = "ভাগীদার যোগ করা হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /** Mark a share's paid amount. */
    fun setPaid(shareId: String, amount: Double) {
        viewModelScope.launch {
            // Only paidAmount is passed by name, so the repository's defaults apply to its other
            // parameters.
            qurbaniRepository.updateShare(shareId, paidAmount = amount)
                .onSuccess {
                    uiState = uiState.copy(message = "জমা গ্রহণ করা হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }

    /** Remove a share. */
    fun removeShare(shareId: String) {
        viewModelScope.launch {
            // The same success/failure pattern as the other mutations: show a message, then reload
            // the selected year.
            qurbaniRepository.removeShare(shareId)
                .onSuccess {
                    uiState = uiState.copy(message = "ভাগীদার বাদ দেওয়া হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(message = it.message) }
        }
    }
}
