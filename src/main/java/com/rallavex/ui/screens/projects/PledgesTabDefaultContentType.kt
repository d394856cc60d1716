package com.rallavex.ui.screens.projects

// Default content type for the pledge list items: none.
internal object PledgesTabDefaultContentType : (Any) -> Any? {
    /**
     * Returning null puts every item in one shared content type.
     */
    override fun invoke(item: Any): Any? = null
}
