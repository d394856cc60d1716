/*
 * Runs the phone-and-PIN sign-in screen as a state machine over LoginStep. The input fields are
 * public Compose state that the screen writes through the on…Change handlers, while step,
 * isLoading and the two messages change only here. Each action checks its inputs synchronously,
 * sets isLoading, clears messages, then calls AuthRepository in a coroutine and writes the outcome
 * back. A PIN login for an unknown number falls through to the signup OTP step. A successful
 * login, OTP check or PIN reset only ends the spinner; this class moves no step after them.
 */
package com.rallavex.ui.screens.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.repository.AuthRepository
import com.rallavex.data.repository.PinLoginResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

private const val PIN_LENGTH = 4

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    var step by mutableStateOf(LoginStep.ENTER_PHONE_PIN)
        private set

    /**
     * It is kept across steps, so the number typed for login is reused for signup and reset.
     */
    var phone by mutableStateOf("")

    var pin by mutableStateOf("")

    var otp by mutableStateOf("")

    var newPin by mutableStateOf("")

    var newPinConfirm by mutableStateOf("")

    var isLoading by mutableStateOf(false)
        private set

    var errorMessage by mutableStateOf<String?>(null)
        private set

    var infoMessage by mutableStateOf<String?>(null)
        private set

    /**
     * Clears every field but phone, which is then replaced by the last stored number when the
     * repository has one; otherwise the typed value stays.
     */
    fun reset() {
        step = LoginStep.ENTER_PHONE_PIN
        pin = ""
        otp = ""
        newPin = ""
        newPinConfirm = ""
        isLoading = false
        errorMessage = null
        infoMessage = null
        viewModelScope.launch {
            phone = authRepository.getLastPhone() ?: phone
        }
    }

    fun onPhoneChange(value: String) {
        phone = value
    }

    /**
     * Rejects the whole edit rather than trimming it: from "12", typing "12a" or "12345" keeps
     * "12". Char.isDigit also accepts non-ASCII digits.
     */
    fun onPinChange(value: String) {
        if (value.length <= PIN_LENGTH && value.all { it.isDigit() }) {
            pin = value
        }
    }

    fun onOtpChange(value: String) {
        otp = value
    }

    fun onNewPinChange(value: String) {
        if (value.length <= PIN_LENGTH && value.all { it.isDigit() }) {
            newPin = value
        }
    }

    fun onNewPinConfirmChange(value: String) {
        if (value.length <= PIN_LENGTH && value.all { it.isDigit() }) {
            newPinConfirm = value
        }
    }

    fun submit() {
        // Example: phone "017" with pin "123" stops here with no network call.
        if (phone.isBlank() || pin.length != PIN_LENGTH) {
            errorMessage = "মোবাইল নম্বর ও 4 সংখ্যার পিন দিন"
            return
        }
        isLoading = true
        errorMessage = null
        infoMessage = null
        viewModelScope.launch {
            // NeedsSignup keeps isLoading true until requestOtpForSignup returns, then moves to
            // ENTER_OTP.
            when (val result = authRepository.loginWithPin(phone = phone, pin = pin)) {
                is PinLoginResult.Success -> {
                    isLoading = false
                }
                PinLoginResult.NeedsSignup -> requestOtpForSignup(fromAutoFallback = true)
                is PinLoginResult.Error -> {
                    isLoading = false
                    errorMessage = result.message
                }
            }
        }
    }

    /** Open the "create account" step. Doesn't send any SMS yet. */
    fun startSignup() {
        step = LoginStep.SIGNUP_PHONE
        errorMessage = null
        infoMessage = null
    }

    /** Open the "forgot PIN" step. */
    fun startForgotPin() {
        step = LoginStep.FORGOT_PHONE
        errorMessage = null
        infoMessage = null
    }

    fun backToLogin() {
        step = LoginStep.ENTER_PHONE_PIN
        errorMessage = null
        infoMessage = null
    }

    fun sendSignupOtp() {
        if (phone.isBlank()) {
            errorMessage = "মোবাইল নম্বর দিন"
            return
        }
        isLoading = true
        errorMessage = null
        infoMessage = null
        viewModelScope.launch {
            // An already registered number gets a warning instead of a verification code.
            val exists = authRepository.isPhoneAlreadyRegistered(phone)
            if (exists) {
                isLoading = false
                errorMessage = "এই নম্বরে ইতিমধ্যে অ্যাকাউন্ট আছে, ফিরে গিয়ে প্রবেশ করুন"
                return@launch
            }
            requestOtpForSignup(fromAutoFallback = false)
        }
    }

    fun sendForgotOtp() {
        if (phone.isBlank()) {
            errorMessage = "মোবাইল নম্বর দিন"
            return
        }
        isLoading = true
        errorMessage = null
        viewModelScope.launch {
            authRepository.requestPinReset(phone)
                .onSuccess {
                    otp = ""
                    step = LoginStep.FORGOT_RESET
                    infoMessage = "যাচাই কোড পাঠানো হয়েছে"
                }
                .onFailure { errorMessage = it.message }
            // Runs after either branch, so the spinner stops on success and failure alike.
            isLoading = false
        }
    }

    /**
     * The checks run in order and stop at the first failure: blank code, then wrong length, then
     * mismatch.
     */
    fun resetPin() {
        if (otp.isBlank()) {
            errorMessage = "মোবাইলে আসা কোডটি দিন"
            return
        }
        if (newPin.length != PIN_LENGTH) {
            errorMessage = "4 সংখ্যার নতুন পিন দিন"
            return
        }
        if (newPin != newPinConfirm) {
            errorMessage = "দুটি পিন মিলছে না"
            return
        }
        isLoading = true
        errorMessage = null
        viewModelScope.launch {
            // Only a failure is reported; on success the step and fields stay as they are.
            authRepository.resetPin(phone = phone, code = otp, pin = newPin)
                .onFailure { errorMessage = it.message }
            isLoading = false
        }
    }

    /**
     * Suspends inside the caller's coroutine, so the caller's isLoading stays on until the OTP
     * request returns. fromAutoFallback, true only when submit found no account, picks between the
     * two info texts.
     */
    private suspend fun requestOtpForSignup(fromAutoFallback: Boolean) {
        val result = authRepository.requestOtp(phone)
        isLoading = false
        result
            .onSuccess {
                step = LoginStep.ENTER_OTP
                infoMessage = if (fromAutoFallback) {
                    "এই নম্বরটি নতুন — যাচাই কোড পাঠানো হয়েছে"
                } else {
                    "যাচাই কোড পাঠানো হয়েছে"
                }
            }
            .onFailure { errorMessage = it.message ?: "কিছু একটা ভুল হয়েছে" }
    }

    fun verifyOtp() {
        // A blank code returns silently, without setting an error.
        if (otp.isBlank()) return
        isLoading = true
        errorMessage = null
        viewModelScope.launch {
            val result = authRepository.verifyOtp(phone = phone, code = otp)
            isLoading = false
            result
                .onFailure {
                    errorMessage = it.message ?: "কোড সঠিক নয়"
                }
        }
    }
}
