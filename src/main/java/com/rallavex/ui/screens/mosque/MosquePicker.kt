package com.rallavex.ui.screens.mosque

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.rallavex.data.model.Mosque

/** Which of the samaj's mosques is "my mosque": its jamaat times drive the card and the silencing. */
@Composable
fun MosquePicker(mosques: List<Mosque>, selectedId: String?, onSelect: (String) -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(
                "আমার মসজিদ",
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            )
            mosques.forEach { mosque ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = mosque.id == selectedId,
                            onClick = { onSelect(mosque.id) },
                            role = Role.RadioButton,
                        )
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = mosque.id == selectedId, onClick = null)
                    Text(mosque.name, modifier = Modifier.padding(start = 8.dp))
                }
            }
        }
    }
}
