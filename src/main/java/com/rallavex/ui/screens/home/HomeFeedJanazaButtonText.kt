/*
 * Emits the localized janaza button caption as Text. Its RowScope receiver limits calls to a
 * Row-like scope.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedJanazaButtonText() {
    Text(stringResource(R.string.janaza_button))
}
