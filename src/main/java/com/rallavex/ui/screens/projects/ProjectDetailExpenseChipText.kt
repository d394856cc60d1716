package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The label is a hardcoded literal, so it does not follow locale changes.
 */
internal object ProjectDetailExpenseChipText {
    @Composable
    operator fun invoke() {
        Text("খরচ")
    }
}
