package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Field label text is hardcoded here rather than read from a string resource.
 */
internal object ProjectDetailAmountLabel {
    @Composable
    operator fun invoke() {
        Text("টাকার পরিমাণ")
    }
}
