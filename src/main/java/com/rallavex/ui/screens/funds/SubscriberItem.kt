/*
 * Draws a list of members to pick from. SubscriberItem runs once per lazy list index, looks up
 * that member, and passes it to MemberPickRow together with the currently picked member. A tap
 * writes the row's member into the shared selectedMember state, and reading that state moves the
 * check mark to the new pick.
 */
package com.rallavex.ui.screens.funds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.rallavex.data.model.SamajMember

internal class SubscriberItem(
  private val items: List<SamajMember>,
  private val selectedMember: MutableState<SamajMember?>,
) {
  @Composable
  public operator fun LazyItemScope.invoke(index: Int) {
    val m = items[index]
    // A tap replaces the selection. Tapping the picked row again keeps it picked instead of
    // clearing it.
    MemberPickRow(m, selectedMember.value) { selectedMember.value = m }
  }
}

/** One pickable member: name, phone, a check when picked, then a divider. */
@Composable
internal fun MemberPickRow(m: SamajMember, picked: SamajMember?, onClick: () -> Unit) {
    // Matches by id, not by instance, so a different object with the same id still counts as
    // picked.
    val isSel = picked?.id == m.id
    ListItem(
     modifier =  Modifier.clickable(onClick = onClick),
      headlineContent = { Text(m.user.name) },
      supportingContent = { Text(m.user.phone) },
      trailingContent = {
        if (isSel) {
          Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Selected",
            tint = MaterialTheme.colorScheme.primary,
          )
        }
      },
    )
    HorizontalDivider()
}
