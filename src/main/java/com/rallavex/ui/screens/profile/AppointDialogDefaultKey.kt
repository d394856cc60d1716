package com.rallavex.ui.screens.profile

/** Default content type for the lazy list items: none. */
object AppointDialogDefaultKey : (Any?) -> Nothing? {
    /**
     * Returning null means every item shares one content type, so rows are all reused as one kind.
     */
    override fun invoke(item: Any?): Nothing? = null
}
