package com.rallavex.login

import com.rallavex.AppTest
import com.rallavex.R
import backend.Backend
import backend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class SignInTest : AppTest() {
    private val gateTitle = "আপনার সমাজ"

    @Test
    fun signUpWithOtpThenProfileSetupReachesTheGate() {
        click(str(R.string.signup))
        type(str(R.string.phone_label), "01811111111")
        click(str(R.string.send_code))
        waitFor(str(R.string.otp_label))
        type(str(R.string.otp_label), Backend.lastOtp("01811111111")!!)
        click(str(R.string.create_account_btn))
        type(str(R.string.login_name_hint), "রহিম উদ্দিন")
        type(str(R.string.profile_setup_pin_hint), "4321")
        type(str(R.string.profile_setup_confirm_pin_hint), "4321")
        click(str(R.string.profile_setup_submit))
        waitFor(gateTitle)
        val u = Store.userByPhone("01811111111")!!
        assertEquals("রহিম উদ্দিন", u.name)
        assertEquals("4321", u.pin)
    }

    @Test
    fun logInWithPhoneAndPin() {
        user("01811111111", "রহিম")
        signIn("01811111111", "1234")
        waitFor(gateTitle)
        assertNotNull(Store.sessions.values.firstOrNull { it == Store.userByPhone("01811111111")!!.id })
    }

    @Test
    fun wrongPinShowsTheBackendsMessage() {
        user("01811111111", "রহিম")
        signIn("01811111111", "9999")
        waitFor("পিন সঠিক নয়")
    }

    @Test
    fun unknownPhoneMovesToSignUp() {
        signIn("01822222222", "1234")
        waitFor(str(R.string.otp_label))
        assertNotNull(Backend.lastOtp("01822222222"))
    }

    @Test
    fun forgotPinWithOtpAndNewPinLogsIn() {
        user("01811111111", "রহিম")
        click(str(R.string.forgot_pin))
        type(str(R.string.phone_label), "01811111111")
        click(str(R.string.send_code))
        waitFor(str(R.string.new_pin_label))
        type(str(R.string.otp_label), Backend.lastOtp("01811111111")!!)
        type(str(R.string.new_pin_label), "5678")
        type(str(R.string.new_pin_confirm_label), "5678")
        click(str(R.string.reset_pin))
        waitFor(gateTitle)
        assertEquals("5678", Store.userByPhone("01811111111")!!.pin)
    }
}
