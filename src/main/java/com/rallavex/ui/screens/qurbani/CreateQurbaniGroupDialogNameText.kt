/*
 * Displays the given name string as a plain Material text.
 */
package com.rallavex.ui.screens.qurbani

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class CreateQurbaniGroupDialogNameText(private val name: String) {
    @Composable
    operator fun invoke() {
        Text(text = name)
    }
}
