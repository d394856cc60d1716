/*
 * Shows a phone-based login, signup and PIN-reset form whose whole state lives in a
 * LoginViewModel. The screen reads the model's current step, the phone, PIN, OTP and new-PIN
 * values, the loading flag and two optional messages. Every keystroke and button press goes back
 * to the model as a method reference, so apart from the scroll position the composable keeps no
 * state. One exhaustive switch on the step picks the subtitle, and a second picks which fields and
 * buttons appear. The shared message and progress area is drawn below whichever step is showing.
 */
package com.rallavex.ui.screens.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.R
import com.rallavex.ui.common.VoiceTextField

/**
 * The model defaults to the one Hilt provides, so callers normally pass nothing, while previews or
 * tests can pass their own instance; the screen recomposes whenever the model's observable
 * properties it reads change.
 */
@Composable
fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
    // The Unit key makes this effect run once each time the screen enters composition, and not on
    // the recompositions caused by typing or step changes, so the model is reset on arrival
    // without wiping input mid-flow.
    LaunchedEffect(Unit) { model.reset() }
    // This when is used as a value, so it must cover every LoginStep with no else branch; adding a
    // step breaks compilation here until a subtitle is chosen for it.
    val subtitle = when (model.step) {
        LoginStep.ENTER_PHONE_PIN -> R.string.login_subtitle
        LoginStep.SIGNUP_PHONE -> R.string.signup_subtitle
        LoginStep.ENTER_OTP -> R.string.otp_subtitle
        LoginStep.FORGOT_PHONE -> R.string.forgot_subtitle
        LoginStep.FORGOT_RESET -> R.string.forgot_reset_subtitle
    }
    // imePadding comes before verticalScroll, so when the keyboard opens the scrollable area
    // shrinks and the lower fields and buttons can still be scrolled into view; the 24dp padding
    // is applied inside the scroll and so pads the content rather than the viewport.
    Column(
        Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The launcher drawable doubles as the logo, sized to 72dp and clipped to 16dp rounded
        // corners; it reuses the app name as its content description.
        Image(
            painter = painterResource(R.drawable.ic_launcher),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(16.dp)),
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            stringResource(subtitle),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))

        // Each branch shows only the inputs its step needs, and every button in every branch is
        // disabled while isLoading is true, so a request cannot be fired twice while one is still
        // running.
        when (model.step) {
            LoginStep.ENTER_PHONE_PIN -> {
                // This phone value is the same model.phone bound in the signup and forgot-PIN
                // steps, so a number typed here is still there after switching steps unless the
                // model clears it.
                VoiceTextField(
                    value = model.phone,
                    onValueChange = model::onPhoneChange,
                    label = { Text(stringResource(R.string.phone_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                Spacer(Modifier.height(12.dp))
                // The PIN uses the numeric password keyboard together with
                // PasswordVisualTransformation, so the digits are masked on screen.
                VoiceTextField(
                    value = model.pin,
                    onValueChange = model::onPinChange,
                    label = { Text(stringResource(R.string.pin_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(),
                )
                Spacer(Modifier.height(16.dp))
                // submit is the only action on this step that works with the typed phone and PIN;
                // the other two buttons switch the model to another step.
                Button(
                    onClick = model::submit,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.login)) }
                Spacer(Modifier.height(8.dp))
                // Signup and forgot-PIN are reached only from this step; the steps they lead to
                // offer backToLogin to return.
                TextButton(
                    onClick = model::startSignup,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.signup)) }
                Spacer(Modifier.height(4.dp))
                TextButton(
                    onClick = model::startForgotPin,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.forgot_pin)) }
            }

            LoginStep.SIGNUP_PHONE -> {
                // Only a phone number is collected here; sending the code is expected to move the
                // model on to ENTER_OTP, whose subtitle and fields then replace this branch.
                VoiceTextField(
                    value = model.phone,
                    onValueChange = model::onPhoneChange,
                    label = { Text(stringResource(R.string.phone_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = model::sendSignupOtp,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.send_code)) }
                Spacer(Modifier.height(8.dp))
                TextButton(
                    onClick = model::backToLogin,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.back_to_login)) }
            }

            // This step offers no back button, so the only action shown here is verifyOtp. The OTP
            // uses the numeric password keyboard but no visual transformation, so the code stays
            // readable on screen.
            LoginStep.ENTER_OTP -> {
                VoiceTextField(
                    value = model.otp,
                    onValueChange = model::onOtpChange,
                    label = { Text(stringResource(R.string.otp_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = model::verifyOtp,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.create_account_btn)) }
            }

            LoginStep.FORGOT_PHONE -> {
                // The forgot-PIN flow reuses the same phone field and send_code label as signup,
                // but calls sendForgotOtp instead.
                VoiceTextField(
                    value = model.phone,
                    onValueChange = model::onPhoneChange,
                    label = { Text(stringResource(R.string.phone_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = model::sendForgotOtp,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.send_code)) }
                Spacer(Modifier.height(8.dp))
                TextButton(
                    onClick = model::backToLogin,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.back_to_login)) }
            }

            // The OTP field here is bound to the same model.otp as in ENTER_OTP, so a code left
            // over from one flow shows up in the other unless the model clears it.
            LoginStep.FORGOT_RESET -> {
                VoiceTextField(
                    value = model.otp,
                    onValueChange = model::onOtpChange,
                    label = { Text(stringResource(R.string.otp_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                Spacer(Modifier.height(12.dp))
                // The new PIN and its confirmation are kept in separate model fields, and the
                // screen never compares them; both reach the model only when resetPin runs.
                VoiceTextField(
                    value = model.newPin,
                    onValueChange = model::onNewPinChange,
                    label = { Text(stringResource(R.string.new_pin_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(),
                )
                Spacer(Modifier.height(12.dp))
                VoiceTextField(
                    value = model.newPinConfirm,
                    onValueChange = model::onNewPinConfirmChange,
                    label = { Text(stringResource(R.string.new_pin_confirm_label)) },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    visualTransformation = PasswordVisualTransformation(),
                )
                Spacer(Modifier.height(16.dp))
                Button(
                    onClick = model::resetPin,
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.reset_pin)) }
                Spacer(Modifier.height(8.dp))
                TextButton(
                    onClick = model::backToLogin,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !model.isLoading,
                ) { Text(stringResource(R.string.back_to_login)) }
            }
        }

        // The info and error texts are independent, so both can show at once, with info above
        // error; each is drawn only when it is non-null, and the spacer inside the let is skipped
        // along with it.
        model.infoMessage?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = MaterialTheme.colorScheme.primary)
        }
        model.errorMessage?.let {
            Spacer(Modifier.height(12.dp))
            Text(it, color = MaterialTheme.colorScheme.error)
        }
        // The spinner adds to the disabled buttons rather than replacing the form, so the fields
        // stay visible while a request runs.
        if (model.isLoading) {
            Spacer(Modifier.height(16.dp))
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
