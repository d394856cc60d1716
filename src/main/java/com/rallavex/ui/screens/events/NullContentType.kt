/*
 * A content-type function that returns null for any item it receives.
 */
package com.rallavex.ui.screens.events

internal val NullContentType: (Any?) -> Nothing? = { null }
