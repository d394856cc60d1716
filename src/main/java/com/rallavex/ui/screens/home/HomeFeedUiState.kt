/*
 * Holds one immutable snapshot of the home feed screen; the view model swaps in copies, so each
 * field keeps its value until a later copy changes it.
 */
package com.rallavex.ui.screens.home

import com.rallavex.data.model.Mosque
import com.rallavex.data.model.Post
import com.rallavex.data.model.SamajEvent
import com.rallavex.prayer.JamaatTime

/**
 * The defaults show a spinner and no data until the first load answers.
 */
data class HomeFeedUiState(
    val isLoading: Boolean = true,
    val samajName: String? = null,
    val posts: List<Post> = emptyList(),
    val errorMessage: String? = null,
    val mosque: Mosque? = null,
    val nextPrayer: JamaatTime? = null,
    val currentUserId: String? = null,
    val isAdmin: Boolean = false,
    val canPostJanaza: Boolean = false,
    val canManageMosques: Boolean = false,
    val mosquesLoaded: Boolean = false,
    val nextEvent: SamajEvent? = null,
    val message: String? = null,
    val isPosting: Boolean = false,
)
