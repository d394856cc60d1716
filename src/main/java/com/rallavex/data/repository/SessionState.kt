/*
 * Records whether the user is logged in and still needs profile setup.
 */
package com.rallavex.data.repository

data class SessionState(val isLoggedIn: Boolean, val needsProfileSetup: Boolean)
