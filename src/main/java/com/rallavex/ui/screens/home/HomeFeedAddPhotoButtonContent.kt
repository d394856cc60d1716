/*
 * Fills a caller's Row with the add-photo label: an icon, then an 8 dp gap, then the localized
 * caption, placed in call order.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

@Composable
internal fun RowScope.HomeFeedAddPhotoButtonContent() {
    // The icon passes a null description, so only the caption names the action.
    Icon(Icons.Filled.AddPhotoAlternate, null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.post_add_photo))
}
