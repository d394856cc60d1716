/*
 * One page of raw JSON rows, with the total count and the skip and take values.
 */
package com.rallavex.data.model

import com.google.gson.JsonObject

data class AdminRecordPage(
    val total: Int,
    val skip: Int,
    val take: Int,
    val rows: List<JsonObject>
)
