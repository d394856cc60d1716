/*
 * Composable Bengali delete label, tinted with the theme's error color so it reads as destructive.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val QurbaniDeleteText: @Composable () -> Unit = {
    Text("মুছে ফেলুন", color = MaterialTheme.colorScheme.error)
}
