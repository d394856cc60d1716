package com.rallavex.ui.screens.samaj

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The title over one section of the members list. */
@Composable
internal fun SectionHeader(text: String) {
    // Bold is set on top of titleMedium, the same style the samaj cards use for names, so section
    // headers stand out from them.
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}
