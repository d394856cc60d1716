/*
 * Supplies fixed Bengali text as a parameterless composable slot usable as a title.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CommitteesTitle: @Composable () -> Unit = { Text("কমিটি পরিচালনা") }
