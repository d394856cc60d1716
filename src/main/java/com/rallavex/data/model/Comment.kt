/*
 * Holds a comment's text and author; the audio URL may be null.
 */
package com.rallavex.data.model

data class Comment(
    val id: String,
    val content: String,
    val audioUrl: String? = null,
    val author: User,
    val createdAt: String,
)
