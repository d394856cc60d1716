package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Fixed Bengali placeholder example, hard-coded rather than taken from resources.
 */
internal object QurbaniScreenLambda14 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text("যেমন: গরু ১")
    }
}
