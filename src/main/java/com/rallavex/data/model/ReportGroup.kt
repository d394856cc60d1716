package com.rallavex.data.model

/**
 * The open reports on one post or comment (targetType POST or COMMENT), grouped; content is the
 * reported text and reasons one line per report.
 */
data class ReportGroup(
    val id: String,
    val targetType: String,
    val content: String,
    val author: User? = null,
    val reasons: List<String> = emptyList(),
)
