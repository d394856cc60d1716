/*
 * Turns a per-item content-type function into an index lookup over items. An index outside the
 * list throws.
 */
package com.rallavex.ui.screens.admin

public class RelationPickerContentType<T>(
    private val contentType: Function1<T, Any?>,
    private val items: List<T>
) : Function1<Int, Any?> {
    public override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
