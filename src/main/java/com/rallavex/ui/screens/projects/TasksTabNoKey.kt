/*
 * A per-task function that returns null for every task it receives.
 */
package com.rallavex.ui.screens.projects

import com.rallavex.data.model.ProjectTask

object TasksTabNoKey : (ProjectTask) -> Any? {
    override fun invoke(item: ProjectTask): Any? {
        return null
    }
}
