/*
 * Supplies fixed Bengali text as a plain, parameterless composable label slot.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DesignationLabel: @Composable () -> Unit = { Text("পদবি") }
