/*
 * Turns an index into the key computed for the item at that index.
 */
package com.rallavex.ui.screens.samaj

internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
