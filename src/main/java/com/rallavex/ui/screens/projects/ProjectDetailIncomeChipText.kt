package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProjectDetailIncomeChipText {
    @Composable
    operator fun invoke() {
        // The label is written as Unicode escapes and is not a string resource.
        Text("\u0986\u09af\u09bc")
    }
}
