package com.rallavex.ui.screens.projects

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Option text is hardcoded here rather than read from a string resource.
 */
internal object ProjectDetailNonMemberText {
    @Composable
    operator fun invoke() {
        Text("সদস্য নন (নাম লিখুন)")
    }
}
