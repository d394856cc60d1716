/*
 * The steps of the login, signup and forgot-PIN flows.
 */
package com.rallavex.ui.screens.login

enum class LoginStep { ENTER_PHONE_PIN, SIGNUP_PHONE, ENTER_OTP, FORGOT_PHONE, FORGOT_RESET }
