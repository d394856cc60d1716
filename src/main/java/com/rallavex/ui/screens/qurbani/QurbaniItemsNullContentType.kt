package com.rallavex.ui.screens.qurbani

// Returns no content type for any item of the lazy list.
public object QurbaniItemsNullContentType : Function1<Any?, Void?> {
    /**
     * Every item gets the same null content type, so any composed item can be reused for any
     * other.
     */
    public override operator fun invoke(item: Any?): Void? = null
}
