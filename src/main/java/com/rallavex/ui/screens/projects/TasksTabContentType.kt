/*
 * Turns a per-task content-type function into an index-based one by reading the task at each
 * index.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.ProjectTask

class TasksTabContentType(
    private val contentType: (ProjectTask) -> Any?,
    private val items: List<ProjectTask>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
