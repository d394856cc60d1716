/*
 * Gives every item a null content type, whatever the item is.
 */
package com.rallavex.ui.screens.samaj

internal object NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
