/*
 * Composable icon button that calls onBack when clicked, with its icon taken from
 * SamajMembersBackIcon.lambda.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

private class SamajMembersBackButton(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBack,
            content = SamajMembersBackIcon.lambda
        )
    }
}
