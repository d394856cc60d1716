/*
 * Draws the filled edit icon. Unlike the other icons in this package, it is labeled with the
 * localized profile_edit string, so accessibility services announce it.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun ProfileEditIcon() {
    Icon(Icons.Filled.Edit, stringResource(R.string.profile_edit))
}
