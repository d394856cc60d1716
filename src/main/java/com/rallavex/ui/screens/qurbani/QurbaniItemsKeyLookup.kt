package com.rallavex.ui.screens.qurbani

// Maps an item index of the lazy list to the key of that item.
public class QurbaniItemsKeyLookup<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * The index must lie inside items. An out-of-range index throws from the list access.
     */
    override operator fun invoke(index: Int): Any {
        val item = items[index]
        // Keys must stay unique and stable across updates, or the list loses item state on
        // reorder.
        return key.invoke(item)
    }
}
