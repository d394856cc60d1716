package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ReliefProgramTitleContent(private val state: ReliefProgramUiState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Falls back to a fixed Bangla title while the program is still null, so the bar never
        // shows an empty title.
        Text(text = state.program?.title ?: "ত্রাণ কর্মসূচি")
    }
}
