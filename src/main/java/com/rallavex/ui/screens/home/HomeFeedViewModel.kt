package com.rallavex.ui.screens.home

/**
 * The like constant's stored value is "SUPPORT", not "LIKE"; compare reactions against this
 * constant rather than a literal.
 */
const val REACTION_LIKE = "SUPPORT"

const val REACTION_DISLIKE = "DISLIKE"
