/*
 * Shows the localized blood_donated_today string. The RowScope receiver means it can only be
 * called inside a Row, such as button content.
 */
package com.rallavex.ui.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

@Composable
internal fun RowScope.BloodDonatedTodayText() {
    Text(stringResource(R.string.blood_donated_today))
}
