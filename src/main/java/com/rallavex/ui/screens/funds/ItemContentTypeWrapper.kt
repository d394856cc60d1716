/*
 * Maps a list index to a content type by applying contentType to items[index].
 */
package com.rallavex.ui.screens.funds

internal class ItemContentTypeWrapper(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int) = contentType(items[index])
}
