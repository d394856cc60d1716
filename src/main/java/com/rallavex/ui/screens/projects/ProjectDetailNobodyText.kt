package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProjectDetailNobodyText {
    /**
     * Hardcoded literal that bypasses string resources and is unaffected by locale.
     */
    @Composable
    operator fun invoke() = Text("কাউকে না")
}
