/*
 * Drives one admin record screen: it loads a table's fields and, for an existing record, its
 * values, tracks edits, offers a debounced relation picker, and saves or deletes through
 * AdminRepository. All screen state is one immutable uiState snapshot that each method replaces
 * with copy, so the UI observes a single value. Loading starts from init, and save diffs current
 * values against the original snapshot taken at load. Save and delete report completion by setting
 * finished.
 */
package com.rallavex.ui.screens.admin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rallavex.data.model.AdminField
import com.rallavex.data.model.AdminOption
import com.rallavex.data.model.AdminTable
import com.rallavex.data.repository.AdminRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AdminRecordViewModel @Inject constructor(
    private val repo: AdminRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Both navigation arguments must be present, or construction throws here; an id of "new" puts
     * the screen in create mode.
     */
    private val tableName: String = savedStateHandle.get<String>("table")!!
    private val recordId: String = savedStateHandle.get<String>("id")!!

    var uiState by mutableStateOf(AdminRecordUiState(isNew = recordId == "new"))
        private set

    private var pickerJob: Job? = null

    init { load() }

    fun load() {
        // Clearing errorMessage first means a retry hides the previous failure while loading.
        uiState = uiState.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            repo.getTable(tableName)
                .onSuccess { table ->
                    if (uiState.isNew) {
                        // In create mode no record is fetched, so values and original both stay at
                        // their defaults.
                        uiState = uiState.copy(isLoading = false, table = table)
                    } else {
                        repo.getRecord(tableName, recordId)
                            .onSuccess { rec ->
                                val values = table.fields.associate { it.name to displayValue(it, rec) }
                                // original gets the same map as values and is set only here; it is
                                // the baseline save compares against, so a successful reload
                                // resets change tracking.
                                uiState = uiState.copy(isLoading = false, table = table, values = values, original = values)
                                // Labels are resolved after the values are committed, with one
                                // coroutine per relation field, so a slow lookup does not delay
                                // the others.
                                loadRelationLabels(table, values)
                            }
                            .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
                    }
                }
                .onFailure { uiState = uiState.copy(isLoading = false, errorMessage = it.message) }
        }
    }

    /** Resolve readable labels for any relation fields after load. */
    private fun loadRelationLabels(table: AdminTable, values: Map<String, String>) {
        table.fields.filter { it.relationTo != null }.forEach { f ->
            val id = values[f.name].orEmpty()
            // Relation fields with no stored id get no lookup and no label.
            if (id.isBlank()) return@forEach
            viewModelScope.launch {
                // The stored id is passed as the search query, and only an option whose id matches
                // it exactly supplies the label; a failed lookup leaves the label unset.
                repo.getOptions(f.relationTo!!, id).onSuccess { opts ->
                    opts.firstOrNull { it.id == id }?.let {
                        uiState = uiState.copy(
                            relationLabels = uiState.relationLabels + (f.name to it.label)
                        )
                    }
                }
            }
        }
    }

    fun onValueChange(field: String, value: String) {
        // Clearing infoMessage removes a stale no-changes notice as soon as the user edits again.
        uiState = uiState.copy(values = uiState.values + (field to value), infoMessage = null)
    }

    // ── Relation picker ──────────────────────────────────────────────────

    fun openPicker(field: AdminField) {
        // The query and options are reset first so results for a previously opened field are never
        // shown.
        uiState = uiState.copy(pickerField = field, pickerQuery = "", pickerOptions = emptyList())
        searchPicker("")
    }

    fun closePicker() { uiState = uiState.copy(pickerField = null) }

    /** Debounced relationship search (auto-complete). */
    fun searchPicker(query: String) {
        val field = uiState.pickerField ?: return
        uiState = uiState.copy(pickerQuery = query, pickerLoading = true)
        // Cancelling the previous job during its delay means only the last query in a burst
        // reaches the repository; keystrokes at 0 ms and 200 ms send just the second query, at
        // about 500 ms.
        pickerJob?.cancel()
        pickerJob = viewModelScope.launch {
            delay(300)
            repo.getOptions(field.relationTo!!, query)
                .onSuccess { uiState = uiState.copy(pickerOptions = it, pickerLoading = false) }
                .onFailure { uiState = uiState.copy(pickerLoading = false, errorMessage = it.message) }
        }
    }

    /**
     * A null option clears the relation: the value becomes an empty string and the label is
     * removed.
     */
    fun pick(option: AdminOption?) {
        val field = uiState.pickerField ?: return
        uiState = uiState.copy(
            values = uiState.values + (field.name to (option?.id ?: "")),
            relationLabels = if (option != null)
                uiState.relationLabels + (field.name to option.label)
            else uiState.relationLabels - field.name,
            pickerField = null
        )
    }

    // ── Save / delete ────────────────────────────────────────────────────

    fun save() {
        val table = uiState.table ?: return
        // Build the "values" map: send only changed fields on edit, all non-blank ones on create.
        val editable = table.fields.filter { !it.isReadOnly }.map { it.name }
        val values: Map<String, String> = if (uiState.isNew) {
            // On create, blank values are left out entirely; for example, a="x" and b=" " yields
            // {a="x"}.
            editable.mapNotNull { name -> uiState.values[name]?.takeIf { it.isNotBlank() }?.let { name to it } }.toMap()
        } else {
            // On edit, a missing entry counts as "", so clearing a field is sent as "": original
            // {a="1"} and values {a=""} yields {a=""}.
            editable.filter { (uiState.values[it] ?: "") != (uiState.original[it] ?: "") }
                .associateWith { uiState.values[it] ?: "" }
        }
        // An edit with no changes sets an info message and returns without a request.
        if (!uiState.isNew && values.isEmpty()) {
            uiState = uiState.copy(infoMessage = "কোনো পরিবর্তন করা হয়নি")
            return
        }

        uiState = uiState.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            val result = if (uiState.isNew)
                repo.createRecord(tableName, values)
            else
                repo.updateRecord(tableName, recordId, values)

            result.onSuccess { uiState = uiState.copy(isSaving = false, finished = true) }
                .onFailure { uiState = uiState.copy(isSaving = false, errorMessage = it.message) }
        }
    }

    fun delete() {
        // Delete shares the isSaving flag with save, so one busy state covers both operations.
        uiState = uiState.copy(isSaving = true, errorMessage = null)
        viewModelScope.launch {
            repo.deleteRecord(tableName, recordId)
                .onSuccess { uiState = uiState.copy(isSaving = false, finished = true) }
                .onFailure { uiState = uiState.copy(isSaving = false, errorMessage = it.message) }
        }
    }
}
