/*
 * Composable text, in Bengali, asking whether a share should be deleted.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniDeleteConfirmText: @Composable () -> Unit = { Text("ভাগা মুছে ফেলবেন?") }
