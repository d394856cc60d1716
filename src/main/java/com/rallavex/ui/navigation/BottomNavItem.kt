/*
 * Pairs a destination with its label resource and its selected and unselected icons.
 */
package com.rallavex.ui.navigation

import androidx.compose.ui.graphics.vector.ImageVector

internal data class BottomNavItem(
    val screen: Screen,
    val labelRes: Int,
    val selectedIcon: ImageVector,
    val unselectedIcon: ImageVector,
)
