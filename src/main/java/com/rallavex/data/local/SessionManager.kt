package com.rallavex.data.local

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session, kept in SharedPreferences. The token is also held in memory so the
 * OkHttp interceptor can read it without suspending.
 */
class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /**
     * The token is read from disk only here. Every later change must go through saveToken or clear
     * to keep memory and disk in step.
     */
    private val _token = MutableStateFlow(prefs.getString(KEY_TOKEN, null))
    val tokenFlow: StateFlow<String?> = _token

    /** The token as of now, for callers that cannot suspend. */
    val currentToken: String? get() = _token.value

    suspend fun getToken(): String? = _token.value

    suspend fun getLastPhone(): String? = prefs.getString(KEY_LAST_PHONE, null)

    suspend fun getUserId(): String? = prefs.getString(KEY_USER_ID, null)

    suspend fun saveToken(token: String) {
        // apply() writes to disk in the background. The in-memory value set next is what outgoing
        // requests use immediately.
        prefs.edit().putString(KEY_TOKEN, token).apply()
        _token.value = token
    }

    suspend fun saveLastPhone(phone: String) {
        prefs.edit().putString(KEY_LAST_PHONE, phone).apply()
    }

    suspend fun saveUserId(userId: String) {
        prefs.edit().putString(KEY_USER_ID, userId).apply()
    }

    /** Logs out: the last phone stays, so the login screen can offer it again. */
    suspend fun clear() {
        // The user id goes with the token, so no user id outlives the session.
        prefs.edit().remove(KEY_TOKEN).remove(KEY_USER_ID).apply()
        // A null token makes the interceptor send requests unsigned from the next call on.
        _token.value = null
    }

    /**
     * These are the key names in the "session" file. Renaming one loses the value already stored
     * under it.
     */
    private companion object {
        const val KEY_TOKEN = "token"
        const val KEY_LAST_PHONE = "last_phone"
        const val KEY_USER_ID = "user_id"
    }
}
