/*
 * Renders one task row: title, assignee name or fallback text, and a status chip. Tapping the chip
 * passes the task id and its next status in TASK_STATUSES to onSetStatus.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.rallavex.data.model.ProjectTask

@Composable
fun LazyItemScope.TasksTabItemContent(
    items: List<ProjectTask>,
    isAdmin: Boolean,
    currentUserId: String?,
    onSetStatus: (taskId: String, status: String) -> Unit,
    index: Int,
) {
    // The null check on currentUserId stops an unassigned task, whose assignee id is null, from
    // matching a null user id.
    val item = items[index]
    // Only admins or the task's assignee may change its status.
    val canChange = isAdmin || (currentUserId != null && item.assignedTo?.id == currentUserId)
    // A status missing from TASK_STATUSES gives indexOf -1, so the chip moves to index 0. With
    // three statuses, index 2 goes to (2+1)%3 = 0.
    ListItem(
        headlineContent = {
            Text(text = item.title)
        },
        supportingContent = {
            Text(text = item.assignedTo?.name ?: "কাউকে দেওয়া হয়নি")
        },
        trailingContent = {
            AssistChip(
                onClick = {
                    // Advance to the next status, wrapping around to the first.
                    val next = TASK_STATUSES[(TASK_STATUSES.indexOf(item.status) + 1) % TASK_STATUSES.size]
                    onSetStatus(item.id, next)
                },
                label = {
                    Text(text = taskStatusLabel(item.status))
                },
                enabled = canChange,
            )
        },
    )
}
