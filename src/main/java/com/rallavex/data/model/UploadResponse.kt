package com.rallavex.data.model

/**
 * Where an uploaded file is served from.
 */
data class UploadResponse(
    val url: String,
)
