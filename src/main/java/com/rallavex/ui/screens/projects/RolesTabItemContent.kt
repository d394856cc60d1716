/*
 * Renders one row of a lazy list of project roles: the role at index fills a list item, with a
 * headline from ProjectRoleTitleText and supporting text from ProjectRoleNameText.
 */
package com.rallavex.ui.screens.projects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable

import com.rallavex.data.model.ProjectRole

@Composable
fun LazyItemScope.RolesTabItemContent(
    items: List<ProjectRole>,
    index: Int,
) {
    val item = items[index]
    ListItem(
        headlineContent = {
            ProjectRoleTitleText(role = item).invoke()
        },
        supportingContent = {
            ProjectRoleNameText(role = item).invoke()
        },
    )
}
