/*
 * Emits a hard-coded label literal that, unlike resource strings, ignores the device locale.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AmountLabelText {
    @Composable operator fun invoke() {
        Text("টাকার পরিমাণ")
    }
}
