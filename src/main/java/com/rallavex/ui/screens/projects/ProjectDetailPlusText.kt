package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProjectDetailPlusText {
    @Composable
    operator fun invoke() = Text("+")
}
