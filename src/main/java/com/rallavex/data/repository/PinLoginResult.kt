/*
 * The three outcomes of a PIN login: success with its auth response, signup needed, or an error
 * message.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.AuthResponse

sealed class PinLoginResult {
    data class Success(val response: AuthResponse) : PinLoginResult()
    object NeedsSignup : PinLoginResult()
    data class Error(val message: String) : PinLoginResult()
}
