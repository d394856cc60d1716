package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Text label for a category in the household dialog. Renders the category text exactly as passed, without
 * formatting or translation.
 */
@Composable
internal fun HouseholdDialogCategoryLabel(catLabel: String) { Text(catLabel) }
