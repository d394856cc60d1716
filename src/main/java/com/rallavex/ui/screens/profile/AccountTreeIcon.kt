/*
 * Draws the filled account-tree material icon; its null content description means accessibility
 * services do not announce it.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun AccountTreeIcon() {
    Icon(Icons.Filled.AccountTree, null)
}
