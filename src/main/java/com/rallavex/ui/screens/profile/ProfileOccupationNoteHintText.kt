/*
 * Shows the localized profile_occupation_note_hint string as plain Text, with no parameters or
 * modifier.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileOccupationNoteHintText() {
    Text(stringResource(R.string.profile_occupation_note_hint))
}
