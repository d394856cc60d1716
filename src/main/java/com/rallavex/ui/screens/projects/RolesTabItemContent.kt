package com.rallavex.ui.screens.projects

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable

import com.rallavex.data.model.ProjectRole

/**
 * Adapts a role list to a per-index lazy item body; the index must fall within `items`, or the
 * lookup below throws.
 */
class RolesTabItemContent(
    private val items: List<ProjectRole>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Reads by position, so `items` must be the same list whose size was given to the lazy
        // list.
        val item = items[index]
        ListItem(
            headlineContent = {
                RolesTabHeadline(item = item)
            },
            supportingContent = {
                RolesTabSupportingText(item = item)
            },
        )
    }
}
