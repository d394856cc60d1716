package com.rallavex.ui.screens.home

// Default content type for list items: every item maps to null
object NullContentType : (Any?) -> Any? {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?): Any? = null
}
