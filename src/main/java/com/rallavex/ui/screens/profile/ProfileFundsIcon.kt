/*
 * Composable slot that draws the filled Payments icon; its content description is null, so it
 * carries no spoken label.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val ProfileFundsIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Payments, null)
}
