package com.rallavex.ui.screens.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.rallavex.data.model.AdminOption

/**
 * Label for one option in the relation picker, in medium weight.
 */
internal class RelationOptionLabel(
    private val option: AdminOption
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            option.label,
            fontWeight = FontWeight.Medium
        )
    }
}
