/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.rallavex.ui.screens.funds

internal class ItemKeyWrapper(
  private val key: Function1<Any?, Any>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  override fun invoke(index: Int) = key(items[index])
}
