/*
 * Adapts a per-entry key function into a key lookup by index, so every index must lie within
 * items.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.LedgerEntry

private class LedgerKeyAt(
    private val key: (LedgerEntry) -> Any,
    private val items: List<LedgerEntry>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
