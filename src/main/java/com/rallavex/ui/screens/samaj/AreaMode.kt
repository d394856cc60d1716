/*
 * Defines AreaMode, a closed set of exactly two constants, CIRCLE and DRAW.
 */
package com.rallavex.ui.screens.samaj

enum class AreaMode {
    CIRCLE,
    DRAW
}
