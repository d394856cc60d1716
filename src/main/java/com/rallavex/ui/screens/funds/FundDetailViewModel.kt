/*
 * Holds the state of one fund's detail screen and routes every change through the repositories.
 * The fund id comes from the navigation arguments, and load fetches that fund's grid for the year
 * held in uiState. It also fetches approved members when the current samaj grants MANAGE_FUNDS.
 * Each changing action launches in viewModelScope and sets message or errorMessage from its
 * Result, calling load again on success so the grid shows the change. The receipt dialog has its
 * own loading, error and visibility fields, and is opened after a payment or directly by payment
 * id.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.FundRepository
import com.rallavex.data.repository.ReceiptRepository
import com.rallavex.data.repository.SamajRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FundDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val samajRepository: SamajRepository,
    private val fundRepository: FundRepository,
    private val receiptRepository: ReceiptRepository
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException during construction if the arguments carry no
     * fundId, so the view model cannot exist without one.
     */
    val fundId: String = checkNotNull(savedStateHandle["fundId"])

    /**
     * Replaced whole through copy on every change, so Compose sees a new value. Only this class
     * can assign it.
     */
    var uiState by mutableStateOf(FundDetailUiState())
        private set

    init {
        load()
    }

    fun load() {
        val samaj = samajRepository.currentSamaj.value
        // With no current samaj nothing is fetched: loading stops and the error is shown instead.
        if (samaj == null) {
            uiState = uiState.copy(isLoading = false, errorMessage = "কোনো সমাজে যুক্ত নেই")
            return
        }
        val isCollector = samaj.myCapabilities?.MANAGE_FUNDS == true
        // The spinner shows only while no grid exists yet. Reloads after an action keep the old
        // grid on screen until the new one arrives. Any earlier errorMessage is cleared before
        // each fetch.
        uiState = uiState.copy(isLoading = uiState.grid == null, canManage = isCollector, errorMessage = null)
        val year = uiState.year
        viewModelScope.launch {
            // A result for a year stepped away from meanwhile is dropped, so an older request
            // answering last cannot put its grid under the newer year.
            fundRepository.getFundGrid(fundId, year)
                .onSuccess { if (year == uiState.year) uiState = uiState.copy(grid = it, isLoading = false) }
                .onFailure { if (year == uiState.year) uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
            // Approved members are only loaded for users who can manage funds.
            if (isCollector) {
                // The member list is replaced by only its APPROVED entries. A failure here keeps
                // the previous list and sets no error.
                samajRepository.getMembers(samaj.id).onSuccess { members ->
                    uiState = uiState.copy(members = members.filter { it.status == "APPROVED" })
                }
            }
        }
    }

    fun prevYear() {
        // The year changes before load so that load requests the new year. For example, going from
        // year Y to Y-1 discards a still-pending result for Y.
        uiState = uiState.copy(year = uiState.year - 1)
        load()
    }

    fun nextYear() {
        uiState = uiState.copy(year = uiState.year + 1)
        load()
    }

    /** Records a payment, reloads the grid and opens its receipt. */
    fun pay(userId: String, month: String, amount: Double? = null) {
        viewModelScope.launch {
            fundRepository.recordPayment(fundId, userId, month, amount)
                .onSuccess { payment ->
                    uiState = uiState.copy(message = "জমা নেওয়া হয়েছে")
                    // The reload and the receipt fetch run as separate coroutines, so their
                    // results may arrive in either order.
                    load()
                    openFundReceipt(payment.id)
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    fun openFundReceipt(paymentId: String) {
        // Any earlier receipt and error are cleared before fetching, so the dialog shows a spinner
        // rather than stale data.
        uiState = uiState.copy(receipt = null, receiptLoading = true, receiptError = null, showReceipt = true)
        viewModelScope.launch {
            receiptRepository.getFundReceipt(paymentId)
                .onSuccess { uiState = uiState.copy(receiptLoading = false, receipt = it) }
                .onFailure { uiState = uiState.copy(receiptLoading = false, receiptError = it.message) }
        }
    }

    fun closeReceipt() {
        // Drops the receipt and its error along with hiding the dialog, so the next open starts
        // empty.
        uiState = uiState.copy(showReceipt = false, receipt = null, receiptError = null)
    }

    /** Deletes the given payment and reloads the grid. */
    fun undo(paymentId: String) {
        viewModelScope.launch {
            fundRepository.deletePayment(paymentId)
                .onSuccess {
                    uiState = uiState.copy(message = "জমা বাতিল করা হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    fun addSubscriber(userId: String, amount: Double? = null) {
        viewModelScope.launch {
            fundRepository.addSubscriber(fundId, userId, amount)
                .onSuccess {
                    uiState = uiState.copy(message = "সদস্য তালিকায় যোগ করা হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    fun addAll() {
        viewModelScope.launch {
            fundRepository.addAllSubscribers(fundId)
                .onSuccess {
                    uiState = uiState.copy(message = "সকল সদস্যকে তালিকায় যোগ করা হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    fun remove(userId: String) {
        viewModelScope.launch {
            fundRepository.removeSubscriber(fundId, userId)
                .onSuccess {
                    uiState = uiState.copy(message = "তালিকা থেকে সরানো হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    fun remindCurrentMonth() {
        // Does nothing until a grid has loaded, since the month to remind about is taken from it.
        val month = uiState.grid?.currentMonth ?: return
        viewModelScope.launch {
            fundRepository.remind(fundId, month)
                .onSuccess {
                    uiState = uiState.copy(message = "মনে করিয়ে দেওয়া হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    /** Edits the fund's name, purpose or monthly amount (the screen's "edit fund" menu). */
    fun updateFund(name: String, purpose: String?, monthlyAmount: Double?) {
        viewModelScope.launch {
            fundRepository.updateFund(fundId, name = name, purpose = purpose, monthlyAmount = monthlyAmount)
                .onSuccess {
                    uiState = uiState.copy(message = "চাঁদার তথ্য হালনাগাদ হয়েছে")
                    load()
                }
                .onFailure { uiState = uiState.copy(errorMessage = it.message) }
        }
    }

    /**
     * Each of these clears only its own field and leaves the other one in place.
     */
    fun clearMessage() { uiState = uiState.copy(message = null) }
    fun clearError() { uiState = uiState.copy(errorMessage = null) }
}
