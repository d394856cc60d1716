package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ProjectDetailRoleFieldLabel {
    /**
     * Unlike the resource-backed labels here, this text is an escaped literal, so it is not
     * localized.
     */
    @Composable
    operator fun invoke() = Text("\u09a6\u09be\u09af\u09bc\u09bf\u09a4\u09cd\u09ac")
}
