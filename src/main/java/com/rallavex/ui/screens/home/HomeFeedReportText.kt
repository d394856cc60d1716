package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Row-scoped slot content with the default text colour, so it reads as a non-destructive action.
 */
internal object HomeFeedReportText : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(stringResource(R.string.report_title))
    }
}
