/*
 * Turns a per-task key function into an index-based key lookup, reading the task at each index
 * from items.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.ProjectTask

class TasksTabKey(
    private val key: (ProjectTask) -> Any,
    private val items: List<ProjectTask>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
