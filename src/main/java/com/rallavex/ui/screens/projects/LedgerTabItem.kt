/*
 * Renders the ledger row at index. A tap passes that same entry to onOpenReceipt, and an index
 * outside items throws.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.rallavex.data.model.LedgerEntry

@Composable
private fun LazyItemScope.LedgerTabItem(
    items: List<LedgerEntry>,
    onOpenReceipt: (LedgerEntry) -> Unit,
    index: Int
) {
    LedgerRow(items[index]) { onOpenReceipt(items[index]) }
}
