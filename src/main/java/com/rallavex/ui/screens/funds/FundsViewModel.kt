/*
 * Keeps the current samaj's fund list in Compose-observed state and creates new funds, reloading
 * the list after a creation succeeds. Both calls read the current samaj from SamajRepository at
 * the moment they run. The first load starts in init, so the list begins fetching as soon as the
 * ViewModel is created.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.FundRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FundsViewModel @Inject constructor(
    private val samajRepository: SamajRepository,
    private val fundRepository: FundRepository
) : ViewModel() {

    var uiState by mutableStateOf(FundsUiState())
        private set

    init { load() }

    fun load() {
        // With no current samaj, loading stops with an error and no request is made.
        val samaj = samajRepository.currentSamaj.value ?: run {
            uiState = uiState.copy(isLoading = false, errorMessage = "কোনো সমাজে যুক্ত নেই")
            return
        }
        // Shows the spinner only while no funds are loaded yet, so a reload after createFund keeps
        // the existing list visible.
        val firstLoad = uiState.funds.isEmpty()
        uiState = uiState.copy(
            isLoading = firstLoad,
            errorMessage = null,
            canManage = samaj.myCapabilities?.MANAGE_FUNDS == true
        )
        viewModelScope.launch {
            fundRepository.getFunds(samaj.id)
                .onSuccess { funds ->
                    uiState = uiState.copy(isLoading = false, funds = funds)
                }
                .onFailure { e ->
                    uiState = uiState.copy(isLoading = false, errorMessage = e.message)
                }
        }
    }

    fun createFund(name: String, purpose: String?, monthlyAmount: Double) {
        // Does nothing without a current samaj; a failure sets errorMessage, which the next load()
        // clears.
        val samaj = samajRepository.currentSamaj.value ?: return
        viewModelScope.launch {
            fundRepository.createFund(samaj.id, name, purpose, monthlyAmount)
                .onSuccess { load() }
                .onFailure { e ->
                    uiState = uiState.copy(errorMessage = e.message)
                }
        }
    }
}
