/*
 * Turns an item-level key function into an index-based one; indexes outside items throw.
 */
package com.rallavex.ui.screens.welfare

class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
