/*
 * Adapts a per-entry content-type function into a lookup by list index.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.LedgerEntry

private class LedgerContentTypeAt(
    private val contentType: (LedgerEntry) -> Any?,
    private val items: List<LedgerEntry>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
