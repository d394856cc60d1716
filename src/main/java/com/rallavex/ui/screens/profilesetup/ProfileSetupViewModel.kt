/*
 * Backs a profile setup form: Compose-observed fields hold the name, PIN and confirmation, PIN
 * edits are filtered on input, and submit validates locally before calling the repository. Loading
 * and error state can be written only from inside the view model; reset also fetches the profile
 * to prefill the name.
 */
package com.rallavex.ui.screens.profilesetup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.remote.ApiService
import com.rallavex.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Caps PIN input length and is also the exact length submit requires.
 */
private const val PIN_LENGTH = 4

@HiltViewModel
class ProfileSetupViewModel @Inject constructor(
    private val api: ApiService,
    private val authRepository: AuthRepository,
) : ViewModel() {

    var name by mutableStateOf("")
    var pin by mutableStateOf("")
    var confirmPin by mutableStateOf("")

    var isLoading by mutableStateOf(false)
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set

    init {
        reset()
    }

    fun reset() {
        pin = ""
        confirmPin = ""
        errorMessage = null
        // Prefill the profile name only when it is not just the phone number.
        viewModelScope.launch {
            // A failed fetch is swallowed, leaving name unchanged.
            runCatching { api.getMyProfile() }.onSuccess { user ->
                name = if (user.name != user.phone) user.name else ""
            }
        }
    }

    fun onNameChange(value: String) { name = value }
    /**
     * An edit that is too long or holds a non-digit is dropped, so typing "12a" keeps the previous
     * pin.
     */
    fun onPinChange(value: String) { if (value.length <= PIN_LENGTH && value.all(Char::isDigit)) pin = value }
    fun onConfirmPinChange(value: String) { if (value.length <= PIN_LENGTH && value.all(Char::isDigit)) confirmPin = value }

    fun submit() {
        // Rules are checked in order, so only the first failure's message shows.
        errorMessage = when {
            name.isBlank() -> "নাম দিন"
            pin.length != PIN_LENGTH -> "4 সংখ্যার পিন দিন"
            pin != confirmPin -> "পিন দুটি মিলছে না"
            else -> null
        }
        if (errorMessage != null) return

        isLoading = true
        viewModelScope.launch {
            val result = authRepository.completeProfile(name.trim(), pin)
            isLoading = false
            // A failure without a message falls back to a generic text.
            result.onFailure { errorMessage = it.message ?: "কিছু একটা ভুল হয়েছে" }
        }
    }
}
