/*
 * Draws the Material Receipt glyph with a localized content description. Unlike the other icons in
 * this package, screen readers announce it even when no surrounding text labels the control.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rallavex.R

/**
 * Receipt icon for viewing a ledger entry's receipt photo, tinted with
 * [MaterialTheme.colorScheme.primary].
 */
internal object ReceiptPhotoIcon {
    @Composable operator fun invoke() {
        Icon(
            imageVector        = Icons.Filled.Receipt,
            contentDescription = stringResource(R.string.ledger_view_receipt_photo),
            tint               = MaterialTheme.colorScheme.primary,
        )
    }
}
