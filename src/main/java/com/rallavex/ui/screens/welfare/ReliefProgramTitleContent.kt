/*
 * Shows the loaded program's title, or a fixed label while program is null.
 */
package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ReliefProgramTitleContent(state: ReliefProgramUiState) {
    Text(text = state.program?.title ?: "ত্রাণ কর্মসূচি")
}
