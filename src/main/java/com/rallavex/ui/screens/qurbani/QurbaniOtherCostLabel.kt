package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniOtherCostLabel {
    @Composable
    public operator fun invoke() {
        // The label is built from escaped literal text, so locale resources never override it.
        Text("\u0985\u09a8\u09cd\u09af\u09be\u09a8\u09cd\u09af \u0996\u09b0\u099a")
    }
}
