package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali text, hard-coded rather than taken from resources.
 */
internal object QurbaniScreenLambda25 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("দাম ও খরচ লিখুন")
    }
}
