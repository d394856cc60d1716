package com.rallavex.ui.screens.welfare

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Text label for a category in the household dialog. */
private class HouseholdDialogCategoryLabel(private val catLabel: String) : @Composable () -> Unit {
    /**
     * Renders the category text exactly as passed, without formatting or translation.
     */
    @Composable override fun invoke() { Text(catLabel) }
}
