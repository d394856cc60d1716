/*
 * Wraps OutlinedTextField so text can be dictated into it. The mic button starts the system speech
 * recognizer through an activity-result launcher; when it returns, the first result is joined to
 * the current value and handed to onValueChange, so the caller's state stays the only holder of
 * the text. Every other parameter passes straight through to OutlinedTextField.
 */
package com.rallavex.ui.common

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * An OutlinedTextField with a mic button: speech goes through the system recognizer in Bangla and
 * the words heard are added to the text. Read-only fields (dropdown anchors) get no mic. The
 * caller's own trailing icon stays, before the mic.
 */
@Composable
fun VoiceTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    minLines: Int = 1,
) {
    // The recognizer may return several guesses in EXTRA_RESULTS; only the first is used.
    val speech = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val heard = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled recognizer or an empty result leaves the text unchanged: for example
        // RESULT_CANCELED with no data gives heard = null, and onValueChange is not called.
        if (result.resultCode == Activity.RESULT_OK && !heard.isNullOrBlank()) {
            // Example: value "blood needed" and heard "at noon" gives "blood needed at noon"; a
            // blank value such as "  " is replaced by the heard words alone, with no leading
            // space.
            onValueChange(if (value.isBlank()) heard else "$value $heard")
        }
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = if (readOnly) trailingIcon else {
            {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // invoke on a null icon does nothing, so with no caller icon only the mic
                    // shows.
                    trailingIcon?.invoke()
                    // The mic follows enabled, so a disabled field cannot be dictated into;
                    // LANGUAGE_MODEL_FREE_FORM suits open dictation rather than short search
                    // phrases.
                    IconButton(
                        onClick = {
                            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, "bn-BD")
                            // A device without a speech recognizer has nothing to start; typing still works.
                            runCatching { speech.launch(intent) }
                        },
                        enabled = enabled,
                    ) { Icon(Icons.Filled.Mic, contentDescription = "বলে লিখুন") }
                }
            }
        },
        supportingText = supportingText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        minLines = minLines,
    )
}
