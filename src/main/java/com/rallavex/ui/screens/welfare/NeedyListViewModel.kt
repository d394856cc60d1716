/*
 * Drives the welfare screen by holding one immutable NeedyListUiState in Compose state and
 * replacing it through copy() on every change, so the UI recomposes from uiState. The search query
 * and category filter feed the household fetch, and each setter stores its value and then
 * refetches. Adding a household takes two phases: a duplicate check runs first, and on a match the
 * form input waits in pendingHousehold until confirmForceCreate retries with force or
 * dismissDuplicateWarning discards it. Loads and creates need the current samaj id and return
 * silently without one.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.SamajRepository
import com.rallavex.data.repository.WelfareRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Every data call goes through the welfare repository. The samaj repository is only read for the
 * current samaj id, at the start of each call.
 */
@HiltViewModel
class NeedyListViewModel @Inject constructor(
    private val welfareRepository: WelfareRepository,
    private val samajRepository: SamajRepository
) : ViewModel() {

    /**
     * Because the state lives in mutableStateOf, Compose tracks reads of uiState. Each write
     * copies the latest value, and coroutine callbacks run on viewModelScope's main dispatcher.
     */
    private val _uiState = mutableStateOf(NeedyListUiState())
    val uiState: NeedyListUiState
        get() = _uiState.value

    /**
     * Tab 0 means households, and any other index loads programs.
     */
    fun setTab(tab: Int) {
        _uiState.value = _uiState.value.copy(selectedTab = tab)
        if (tab == 0) loadHouseholds() else loadPrograms()
    }

    /**
     * Every change starts a new fetch, and loadHouseholds drops results that arrive for an
     * outdated query.
     */
    fun setSearchQuery(q: String) {
        _uiState.value = _uiState.value.copy(searchQuery = q)
        loadHouseholds()
    }

    /**
     * Acts as a toggle. With "X" selected, setCategory("X") stores null, setCategory("Y") stores
     * "Y", and setCategory(null) stores null.
     */
    fun setCategory(category: String?) {
        _uiState.value = _uiState.value.copy(
            selectedCategory = if (uiState.selectedCategory == category) null else category
        )
        loadHouseholds()
    }

    fun clearMessage() {
        _uiState.value = _uiState.value.copy(message = null)
    }

    /**
     * Loads both lists at creation. If no samaj is current yet, each load returns without touching
     * state, and nothing is fetched until a setter or save calls it again.
     */
    init {
        loadHouseholds()
        loadPrograms()
    }

    fun loadHouseholds() {
        // With no current samaj, no request is made and the loading flag stays as it was.
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        // The query and category are captured before launch so the callbacks can compare them with
        // the state at completion time.
        val query = uiState.searchQuery
        val category = uiState.selectedCategory
        viewModelScope.launch {
            // Rapid typing starts overlapping fetches; a result for a query or category changed
            // meanwhile is dropped, so a stale list cannot land last.
            welfareRepository.getHouseholds(
                samajId = samajId,
                q = query,
                category = category
            )
                .onSuccess { list ->
                    if (query == uiState.searchQuery && category == uiState.selectedCategory)
                        _uiState.value = _uiState.value.copy(isLoading = false, households = list)
                }
                .onFailure { e ->
                    if (query == uiState.searchQuery && category == uiState.selectedCategory)
                        _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    /**
     * Programs take no filter, so no staleness check is made. isLoading and errorMessage are
     * shared with household loading, so the load that finishes last sets them.
     */
    fun loadPrograms() {
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        _uiState.value = _uiState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            welfareRepository.getReliefPrograms(samajId)
                .onSuccess { list ->
                    _uiState.value = _uiState.value.copy(isLoading = false, programs = list)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    /**
     * Only checks for duplicates at first. Creation happens directly when none match, or later
     * through confirmForceCreate.
     */
    fun saveNewHousehold(
        headName: String,
        phone: String?,
        nidNumber: String?,
        address: String,
        memberCount: Int,
        categories: List<String>,
        notes: String?
    ) {
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            // Step 1: Check for duplicates
            welfareRepository.checkDuplicates(samajId, headName, phone, nidNumber, address)
                .onSuccess { duplicates ->
                    if (duplicates.isNotEmpty()) {
                        // Show duplicate warning to user
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            duplicateWarning = duplicates,
                            pendingHousehold = PendingHousehold(
                                headName = headName,
                                phone = phone,
                                nidNumber = nidNumber,
                                address = address,
                                memberCount = memberCount,
                                categories = categories,
                                notes = notes
                            )
                        )
                        // Leaves the whole coroutine, so no household is created.
                        return@launch
                    }
                    // No duplicates - create immediately
                    createHousehold(samajId, headName, phone, nidNumber, address, memberCount, categories, notes, false)
                }
                .onFailure { e ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    /**
     * Replays the parked input with force = true. If no household is pending or no samaj is
     * current, nothing happens.
     */
    fun confirmForceCreate() {
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        val pending = uiState.pendingHousehold ?: return
        viewModelScope.launch {
            createHousehold(
                samajId = samajId,
                headName = pending.headName,
                phone = pending.phone,
                nidNumber = pending.nidNumber,
                address = pending.address,
                memberCount = pending.memberCount,
                categories = pending.categories,
                notes = pending.notes,
                force = true
            )
            // Runs only after createHousehold has suspended to completion, so the warning and
            // pending input are cleared whether creation succeeded or failed.
            _uiState.value = _uiState.value.copy(duplicateWarning = null, pendingHousehold = null)
        }
    }

    /**
     * Drops the parked input without creating anything.
     */
    fun dismissDuplicateWarning() {
        _uiState.value = _uiState.value.copy(duplicateWarning = null, pendingHousehold = null)
    }

    /**
     * Shared by the direct path (force false) and the confirmed path (force true). force is passed
     * to the repository unchanged.
     */
    private suspend fun createHousehold(
        samajId: String,
        headName: String,
        phone: String?,
        nidNumber: String?,
        address: String,
        memberCount: Int,
        categories: List<String>,
        notes: String?,
        force: Boolean
    ) {
        welfareRepository.createHousehold(
            samajId = samajId,
            headName = headName,
            phone = phone,
            nidNumber = nidNumber,
            address = address,
            memberCount = memberCount,
            categories = categories,
            notes = notes,
            force = force
        ).onSuccess {
            // isLoading is not cleared here. loadHouseholds next sets it true and clears it when
            // its fetch completes.
            _uiState.value = _uiState.value.copy(message = "পরিবার যোগ করা হয়েছে")
            loadHouseholds()
        }.onFailure { e ->
            _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
        }
    }

    /**
     * Needs no samaj id because id selects the household. On success it reloads with the current
     * filters.
     */
    fun updateHousehold(
        id: String,
        headName: String,
        phone: String?,
        nidNumber: String?,
        address: String,
        memberCount: Int,
        categories: List<String>,
        notes: String?,
        isActive: Boolean
    ) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            welfareRepository.updateHousehold(
                id = id,
                headName = headName,
                phone = phone,
                nidNumber = nidNumber,
                address = address,
                memberCount = memberCount,
                categories = categories,
                notes = notes,
                isActive = isActive
            ).onSuccess {
                _uiState.value = _uiState.value.copy(message = "তথ্য হালনাগাদ করা হয়েছে")
                loadHouseholds()
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
            }
        }
    }

    fun createProgram(title: String, description: String?) {
        val samajId = samajRepository.currentSamaj.value?.id ?: return
        // Instant.toString gives full ISO-8601 text in UTC, including the time of day. It is taken
        // at call time, before the coroutine starts.
        val today = Instant.now().toString()
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            welfareRepository.createReliefProgram(samajId, title, description, today)
                .onSuccess {
                    _uiState.value = _uiState.value.copy(message = "কর্মসূচি তৈরি হয়েছে")
                    // Like household creation, leaves isLoading to the reload, which clears it
                    // when the program fetch returns.
                    loadPrograms()
                }.onFailure { e ->
                    _uiState.value = _uiState.value.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }
}
