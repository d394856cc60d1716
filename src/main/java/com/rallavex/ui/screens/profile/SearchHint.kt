/*
 * Supplies fixed Bengali text as a parameterless slot, suited to a text field placeholder.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SearchHint: @Composable () -> Unit = { Text("নাম বা ফোন দিয়ে খুঁজুন") }
