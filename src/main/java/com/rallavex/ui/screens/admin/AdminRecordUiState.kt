package com.rallavex.ui.screens.admin

import com.rallavex.data.model.AdminField
import com.rallavex.data.model.AdminOption
import com.rallavex.data.model.AdminTable

/** UI state for the add/edit record form. */
data class AdminRecordUiState(
    val isLoading: Boolean = true,
    val table: AdminTable? = null,
    val isNew: Boolean = true,
    /** The record as it was loaded. */
    val original: Map<String, String> = emptyMap(),
    /** Current form values. */
    val values: Map<String, String> = emptyMap(),
    /** Resolved relation labels. */
    val relationLabels: Map<String, String> = emptyMap(),
    val isSaving: Boolean = false,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    val finished: Boolean = false,
    /** Relation picker state. */
    val pickerField: AdminField? = null,
    val pickerQuery: String = "",
    val pickerOptions: List<AdminOption> = emptyList(),
    val pickerLoading: Boolean = false,
) {
    /**
     * Editing needs a loaded table; while table is null, as during loading, this is false, and a
     * read-only table is never editable.
     */
    val canEdit: Boolean get() = table != null && !table.readOnly
}
