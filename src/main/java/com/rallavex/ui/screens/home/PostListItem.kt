/*
 * Renders the post at an index of the feed list as a PostCard, turning each card action into a
 * view-model call tied to that post's id.
 */
package com.rallavex.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.rallavex.data.model.Post

@Composable
fun LazyItemScope.PostListItem(
    items: List<Post>,
    state: HomeFeedUiState,
    viewModel: HomeFeedViewModel,
    index: Int,
) {
    // Throws if index lies outside items, so the index must come from this same list.
    val post = items[index]
    // Deletion is offered to admins and to the post's own author.
    PostCard(
        post = post,
        currentUserId = state.currentUserId,
        canDelete = state.isAdmin || post.author.id == state.currentUserId,
        onReact = { type -> viewModel.react(post.id, type) },
        onComment = { content -> viewModel.addComment(post.id, content) },
        onAddVoiceComment = { file -> viewModel.addVoiceComment(post.id, file) },
        onDeletePost = { viewModel.deletePost(post.id) },
        onReportPost = { reason -> viewModel.reportPost(post.id, reason) },
        isAdmin = state.isAdmin,
        onReportComment = { commentId, reason -> viewModel.reportComment(commentId, reason) },
        onDeleteComment = { commentId -> viewModel.deleteComment(commentId) },
    )
}
