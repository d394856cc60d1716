/*
 * Describes one column of an admin table: its type, kind, flags, and optional enum choices or
 * related model.
 */
package com.rallavex.data.model

data class AdminField(
    val name: String,
    val type: String,
    val kind: String,
    val isRequired: Boolean,
    val isList: Boolean,
    val isId: Boolean,
    val isReadOnly: Boolean,
    val hasDefault: Boolean,
    val enumValues: List<String>? = null,
    val relationTo: String? = null
)
