/*
 * Handles phone-based sign-in against the backend: PIN login, OTP signup, PIN reset, profile
 * completion, PIN change and logout. Each successful login path saves the access token, last phone
 * and user id in SessionManager, registers the push token, and then sets a shared profile-setup
 * flag. sessionState combines the stored token flow with that flag, so observers see login and
 * setup status together. requestOtp through changePin return Result, with api failures rethrown as
 * exceptions carrying the backend message; loginWithPin instead maps failures to a PinLoginResult.
 */
package com.rallavex.data.repository

import com.google.firebase.messaging.FirebaseMessaging
import com.rallavex.data.local.SessionManager
import com.rallavex.data.model.AuthResponse
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.httpStatusOrNull
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.tasks.await

@Singleton
class AuthRepository @Inject constructor(
    private val api: ApiService,
    private val sessionManager: SessionManager,
) {
    /**
     * Becomes true when an auth response reports hasPin false, and is cleared by resetPin,
     * completeProfile and logout. Only this class writes it; other code sees it only through
     * sessionState.
     */
    private val _needsProfileSetup = MutableStateFlow(false)
    private val needsProfileSetupFlow: StateFlow<Boolean> = _needsProfileSetup

    /**
     * A null or blank token counts as logged out. For example, token "" with the flag true gives
     * isLoggedIn false and needsProfileSetup true.
     */
    val sessionState: Flow<SessionState> = combine(
        sessionManager.tokenFlow,
        needsProfileSetupFlow,
    ) { token, needs -> SessionState(isLoggedIn = !token.isNullOrBlank(), needsProfileSetup = needs) }

    suspend fun getLastPhone() = sessionManager.getLastPhone()

    /**
     * This is true only when the response has both exists and hasPin. A failed call also gives
     * false, the same result as a phone with no account or no PIN.
     */
    suspend fun isPhoneAlreadyRegistered(phone: String): Boolean =
        runCatching { api.checkPhone(phone) }.getOrNull()?.let { it.exists && it.hasPin } == true

    /**
     * This returns early when no auth token is stored. The known parameter lets a caller pass a
     * push token it already has instead of fetching one from FirebaseMessaging. Failures while
     * fetching or registering the token are dropped.
     */
    suspend fun registerPushToken(known: String? = null) {
        val authToken = sessionManager.getToken()
        if (authToken.isNullOrBlank()) return
        runCatching {
            val token = known ?: FirebaseMessaging.getInstance().token.await()
            api.registerDeviceToken(mapOf("token" to token))
        }
    }

    suspend fun loginWithPin(phone: String, pin: String): PinLoginResult {
        return try {
            val response = api.loginWithPin(mapOf("phone" to phone, "pin" to pin))
            sessionManager.saveToken(response.accessToken)
            sessionManager.saveLastPhone(phone)
            sessionManager.saveUserId(response.user.id)
            // The auth token has to be saved before this call, because registerPushToken returns
            // early when no token is stored.
            registerPushToken()
            // A user without a PIN is routed to profile setup, where completeProfile sets one.
            _needsProfileSetup.value = !response.hasPin
            PinLoginResult.Success(response)
        } catch (e: Throwable) {
            // 404 = phone not registered → needs signup
            if (httpStatusOrNull(e) == 404) PinLoginResult.NeedsSignup
            else PinLoginResult.Error(e.toBackendMessage())
        }
    }

    // Step 1 of new registration: send OTP to verify phone ownership.
    suspend fun requestOtp(phone: String): Result<Unit> =
        runCatching { api.requestOtp(mapOf("phone" to phone)) }
            .map {}
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    // Step 2 of registration: verify OTP + get logged in.
    suspend fun verifyOtp(phone: String, code: String): Result<AuthResponse> =
        runCatching {
            val response = api.verifyOtp(mapOf("phone" to phone, "code" to code))
            sessionManager.saveToken(response.accessToken)
            sessionManager.saveLastPhone(phone)
            sessionManager.saveUserId(response.user.id)
            registerPushToken()
            _needsProfileSetup.value = !response.hasPin
            response
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    // PIN reset step 1: send OTP to the phone.
    suspend fun requestPinReset(phone: String): Result<Unit> =
        runCatching { api.forgotPin(mapOf("phone" to phone)) }
            .map {}
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    // PIN reset step 2: verify OTP + set new PIN → logged in.
    suspend fun resetPin(phone: String, code: String, pin: String): Result<AuthResponse> =
        runCatching {
            val response = api.resetPin(
                mapOf("phone" to phone, "code" to code, "pin" to pin),
            )
            sessionManager.saveToken(response.accessToken)
            sessionManager.saveLastPhone(phone)
            sessionManager.saveUserId(response.user.id)
            registerPushToken()
            // A PIN was just set, so the flag is cleared without consulting hasPin.
            _needsProfileSetup.value = false
            response
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    /**
     * updateProfile runs before setPin. If setPin fails, the name is already saved and the flag
     * stays true, so a retry sends both calls again.
     */
    suspend fun completeProfile(name: String, pin: String): Result<Unit> =
        runCatching {
            api.updateProfile(mapOf("name" to name))
            api.setPin(mapOf("pin" to pin))
            _needsProfileSetup.value = false
        }.recoverCatching { throw Exception(it.toBackendMessage()) }

    suspend fun changePin(newPin: String): Result<Unit> =
        runCatching { api.setPin(mapOf("pin" to newPin)) }
            .map {}
            .recoverCatching { throw Exception(it.toBackendMessage()) }

    /**
     * Device token removal runs while the session is still stored, and its failure is ignored, so
     * the local session is cleared regardless.
     */
    suspend fun logout() {
        runCatching {
            val token = FirebaseMessaging.getInstance().token.await()
            api.removeDeviceToken(mapOf("token" to token))
        }
        sessionManager.clear()
        _needsProfileSetup.value = false
    }
}
