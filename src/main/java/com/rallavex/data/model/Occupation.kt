package com.rallavex.data.model

/**
 * An occupation name from the directory's shared list.
 */
data class Occupation(
    val id: String,
    val name: String,
)
