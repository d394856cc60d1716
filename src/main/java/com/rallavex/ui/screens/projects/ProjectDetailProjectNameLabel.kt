package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProjectDetailProjectNameLabel {
    @Composable
    operator fun invoke() = Text("প্রকল্পের নাম")
}
