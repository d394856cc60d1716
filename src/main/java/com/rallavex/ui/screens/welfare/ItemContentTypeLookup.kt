/*
 * Adapts an item-level content type selector into an index-based lookup over items.
 */
package com.rallavex.ui.screens.welfare

class ItemContentTypeLookup(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
