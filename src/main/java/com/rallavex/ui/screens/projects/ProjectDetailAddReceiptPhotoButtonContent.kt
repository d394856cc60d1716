package com.rallavex.ui.screens.projects

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.rallavex.R

internal object ProjectDetailAddReceiptPhotoButtonContent {
    @Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        // The icon has a null description because the text beside it already names the action for
        // accessibility.
        Icon(Icons.Filled.Receipt, null)
        // An 8 dp gap keeps the icon and the label from touching inside the row.
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.ledger_add_receipt_photo))
    }
}
