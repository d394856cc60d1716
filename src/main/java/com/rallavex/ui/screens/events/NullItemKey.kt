/*
 * A private key function that ignores its argument and always yields null.
 */
package com.rallavex.ui.screens.events

private val NullItemKey: (Any?) -> Nothing? = { null }
