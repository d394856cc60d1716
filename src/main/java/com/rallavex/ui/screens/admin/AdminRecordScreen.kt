package com.rallavex.ui.screens.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.rallavex.data.model.AdminField
import com.rallavex.data.model.AdminOption
import com.rallavex.ui.common.ErrorView
import com.rallavex.ui.common.LoadingView

/**
 * Adds or edits one record of an admin table; fields follow their type (text, number, switch,
 * enum dropdown, relation picker). Leaves once saved or deleted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminRecordScreen(
    onBack: () -> Unit,
    viewModel: AdminRecordViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState
    val table = state.table
    val showDeleteConfirm = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    LaunchedEffect(state.finished) { if (state.finished) onBack() }
    LaunchedEffect(state.errorMessage, state.infoMessage) {
        // A load failure shows as the error view below; save and delete failures and the "no
        // changes" note show here.
        val message = state.errorMessage ?: state.infoMessage
        if (message != null && table != null) snackbarHostState.showSnackbar(message)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { AdminRecordTitle(state) },
                navigationIcon = { AdminRecordBackButton(onBack) },
                actions = { AdminRecordDeleteAction(state, showDeleteConfirm) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            when {
                state.isLoading -> LoadingView()
                table == null || (state.errorMessage != null && !state.isNew && state.original.isEmpty()) ->
                    ErrorView(state.errorMessage.orEmpty()) { viewModel.load() }

                else -> Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // A new record gets its id and creation time from the server.
                    table.fields.filter { !(state.isNew && it.isReadOnly) }.forEach { field ->
                        RecordField(
                            field = field,
                            value = state.values[field.name].orEmpty(),
                            relationLabel = state.relationLabels[field.name],
                            enabled = state.canEdit && !field.isReadOnly,
                            onChange = { viewModel.onValueChange(field.name, it) },
                            onOpenPicker = { viewModel.openPicker(field) },
                        )
                    }
                    if (state.canEdit) {
                        Button(
                            onClick = AdminRecordSave(viewModel),
                            enabled = !state.isSaving,
                            modifier = Modifier.fillMaxWidth(),
                        ) { AdminRecordSaveButtonContent(state) }
                    }
                }
            }
        }
    }

    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm.value = false },
            title = ComposableSingletonsAdminRecordScreen.deleteTitleText,
            text = ComposableSingletonsAdminRecordScreen.deleteConfirmText,
            confirmButton = {
                TextButton(
                    onClick = {
                        showDeleteConfirm.value = false
                        viewModel.delete()
                    },
                    content = ComposableSingletonsAdminRecordScreen.deleteButtonText,
                )
            },
            dismissButton = {
                TextButton(onClick = { showDeleteConfirm.value = false }, content = ComposableSingletonsAdminRecordScreen.deleteCancelButtonText)
            },
        )
    }

    state.pickerField?.let { field ->
        val options = state.pickerOptions
        AlertDialog(
            onDismissRequest = viewModel::closePicker,
            title = { FieldLabelText(field.name) },
            text = {
                Column {
                    OutlinedTextField(
                        value = state.pickerQuery,
                        onValueChange = viewModel::searchPicker,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = ComposableSingletonsAdminRecordScreen.pickerSearchHintText,
                        leadingIcon = ComposableSingletonsAdminRecordScreen.pickerSearchIcon,
                        singleLine = true,
                    )
                    if (state.pickerLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
                    LazyColumn(Modifier.heightIn(max = 320.dp)) {
                        items(
                            count = options.size,
                            key = RelationPickerKey({ it: AdminOption -> it.id }, options),
                            contentType = RelationPickerContentType(RelationPickerDefaultContentType, options),
                        ) { index -> with(RelationPickerItem(options, viewModel::pick)) { Item(index) } }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.pick(null) }, content = ComposableSingletonsAdminRecordScreen.clearValueButtonText)
            },
            dismissButton = {
                TextButton(onClick = viewModel::closePicker, content = ComposableSingletonsAdminRecordScreen.pickerCancelButtonText)
            },
        )
    }
}

/** One field of the form, shown by its kind and type. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RecordField(
    field: AdminField,
    value: String,
    relationLabel: String?,
    enabled: Boolean,
    onChange: (String) -> Unit,
    onOpenPicker: () -> Unit,
) {
    val label: @Composable () -> Unit = { FieldLabelText(field.name) }
    when {
        field.relationTo != null -> Box {
            OutlinedTextField(
                value = relationLabel ?: value,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                enabled = enabled,
                label = label,
                trailingIcon = ComposableSingletonsAdminRecordScreen.relationSearchIcon,
            )
            // A read-only field takes no clicks, so a cover over it opens the picker.
            if (enabled) Box(Modifier.matchParentSize().clickable(onClick = onOpenPicker))
        }

        field.kind == "enum" && enabled -> {
            val expanded = remember { mutableStateOf(false) }
            ExposedDropdownMenuBox(expanded = expanded.value, onExpandedChange = { expanded.value = it }) {
                OutlinedTextField(
                    value = value,
                    onValueChange = {},
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    label = label,
                    trailingIcon = { ExposedDropdownTrailingIcon(expanded) },
                )
                ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    ExposedDropdownOptions(field, onChange, expanded)
                }
            }
        }

        field.type == "Boolean" -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FieldLabelText(field.name)
            Switch(checked = value == "true", onCheckedChange = { onChange(it.toString()) }, enabled = enabled)
        }

        else -> OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = label,
            singleLine = field.type != "String" && field.type != "Json",
            keyboardOptions = KeyboardOptions(
                keyboardType = if (field.type == "Int" || field.type == "Float") KeyboardType.Number else KeyboardType.Text,
            ),
        )
    }
}
