/*
 * Describes one admin table: its label, row count, read-only flag, display field and field
 * definitions.
 */
package com.rallavex.data.model

data class AdminTable(
    val name: String,
    val label: String,
    val readOnly: Boolean,
    val count: Int,
    val displayField: String,
    val fields: List<AdminField>
)
