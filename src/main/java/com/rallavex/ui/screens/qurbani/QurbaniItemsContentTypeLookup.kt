package com.rallavex.ui.screens.qurbani

// Maps an item index of the lazy list to the content type of that item.
public class QurbaniItemsContentTypeLookup<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>,
): (Int) -> Any? {
    /**
     * The index must be valid for items. The type returned here decides which items can share
     * reused compositions.
     */
    override operator fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType.invoke(item)
    }
}
