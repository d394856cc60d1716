/*
 * Content-type function that returns null for every item.
 */
package com.rallavex.ui.screens.admin

public object RelationPickerDefaultContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
