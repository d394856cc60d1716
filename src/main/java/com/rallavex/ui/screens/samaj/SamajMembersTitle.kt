/*
 * Shows the samaj name as title text, or the generic members title resource while state.samaj is
 * null.
 */
package com.rallavex.ui.screens.samaj

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

private class SamajMembersTitle(
    private val state: SamajMembersUiState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = state.samaj?.name ?: stringResource(R.string.samaj_members_title))
    }
}
