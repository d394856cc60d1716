/*
 * Holds one immutable snapshot of the people directory screen, which the view model replaces with
 * copy; isLoading starts true because a search starts at creation.
 */
package com.rallavex.ui.screens.people

import com.rallavex.data.model.User

data class PeopleUiState(
    val isLoading: Boolean = true,
    val people: List<User> = emptyList(),
    val query: String = "",
    val errorMessage: String? = null,
    // Whether the user may add people (MANAGE_MEMBERS capability)
    val isAdmin: Boolean = false,
    val isAdding: Boolean = false,
    val addSuccess: Boolean = false,
    val addError: String? = null
)
