/*
 * Maps a list index to the key that the key function gives for the item at that index.
 */
package com.rallavex.ui.screens.admin

public class RelationPickerKey<T>(
    private val key: Function1<T, Any>,
    private val items: List<T>
) : Function1<Int, Any> {
    public override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
