package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text label for a category on the needy list screen. Renders the category text exactly as passed, without
 * formatting or translation.
 */
@Composable
internal fun NeedyListCategoryLabel(catLabel: String) { Text(catLabel) }
