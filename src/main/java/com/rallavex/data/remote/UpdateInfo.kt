package com.rallavex.data.remote

/**
 * A newer build from the update feed: its versionCode/versionName, the url to download it from
 * and optional release notes.
 */
data class UpdateInfo(
    val versionCode: Int,
    val versionName: String,
    val url: String,
    val notes: String? = null,
)
