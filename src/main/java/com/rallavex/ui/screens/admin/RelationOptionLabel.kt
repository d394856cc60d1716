/*
 * Shows an AdminOption's label text in medium font weight.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.rallavex.data.model.AdminOption

@Composable
internal fun RelationOptionLabel(
    option: AdminOption
) {
    Text(
        option.label,
        fontWeight = FontWeight.Medium
    )
}
