package com.rallavex.data.model

/**
 * A feed post. Reactions come as counts plus the signed-in user's own reaction (SUPPORT or
 * DISLIKE, null when none).
 */
data class Post(
    val id: String,
    val author: User,
    val title: String,
    val content: String,
    val category: String,
    val imageUrls: List<String> = emptyList(),
    val audioUrl: String? = null,
    val comments: List<Comment> = emptyList(),
    val supportCount: Int = 0,
    val dislikeCount: Int = 0,
    val myReaction: String? = null,
    val createdAt: String,
)
