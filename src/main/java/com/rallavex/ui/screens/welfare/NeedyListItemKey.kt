package com.rallavex.ui.screens.welfare

/**
 * Maps an item index to the key of the item at that index — same pattern
 * as [NeedyListProgramItemKey].
 */
internal class NeedyListItemKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(i: Int): Any = key(items[i])
}
