package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object QurbaniNotInAppChipLabel {
    @Composable
    public operator fun invoke() {
        Text("\u0985\u09cd\u09af\u09be\u09aa\u09c7 \u09a8\u09c7\u0987")
    }
}
