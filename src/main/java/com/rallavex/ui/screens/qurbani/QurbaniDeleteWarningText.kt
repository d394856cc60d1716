/*
 * Composable warning text saying the share will be deleted permanently, and asking for
 * confirmation.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniDeleteWarningText: @Composable () -> Unit = {
    Text("এই ভাগাটি স্থায়ীভাবে মুছে যাবে। নিশ্চিত?")
}
