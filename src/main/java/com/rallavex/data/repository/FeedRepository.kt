/*
 * Wraps the feed, comment, reaction and moderation calls of ApiService so each one returns a
 * Kotlin Result instead of throwing. Every method runs one suspend API call inside try/catch. A
 * normal response becomes Result.success, and any Throwable becomes Result.failure carrying a new
 * Exception built from toBackendMessage(). The methods share no state beyond the injected
 * ApiService, so they need no particular call order.
 */
package com.rallavex.data.repository

import com.rallavex.data.model.Comment
import com.rallavex.data.model.Post
import com.rallavex.data.model.ReportGroup
import com.rallavex.data.remote.ApiService
import com.rallavex.data.remote.toBackendMessage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so one instance and its ApiService are shared wherever this repository is
 * injected.
 */
@Singleton
class FeedRepository @Inject constructor(
    private val api: ApiService
) {
    suspend fun getPosts(samajId: String): Result<List<Post>> = try {
            Result.success(api.getPosts(samajId))
        } catch (t: Throwable) {
            // Only the message text survives, because the new Exception has no cause and callers
            // cannot inspect the original error type.
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun createPost(
        samajId: String,
        title: String,
        content: String,
        category: String = "ISSUE",
        imageUrls: List<String> = emptyList(),
        audioUrl: String? = null
    ): Result<Post> = try {
            Result.success(
                api.createPost(
                    samajId,
                    buildMap {
                        put("title", title)
                        put("content", content)
                        put("category", category)
                        // imageUrls is always sent, as an empty list when none are given, but
                        // audioUrl is added only when non-null, so that key is left out rather
                        // than sent as null.
                        put("imageUrls", imageUrls)
                        if (audioUrl != null) put("audioUrl", audioUrl)
                    }
                )
            )
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun addComment(postId: String, content: String, audioUrl: String? = null): Result<Comment> = try {
            Result.success(api.addComment(postId, buildMap {
                put("content", content)
                // Follows the same rule as createPost, so a comment without audio sends only the
                // content key.
                if (audioUrl != null) put("audioUrl", audioUrl)
            }))
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun react(postId: String, type: String = "SUPPORT"): Result<Unit> = try {
            // Whatever the API returns is discarded, so success only means the call did not throw.
            api.reactToPost(postId, type)
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun deleteComment(commentId: String): Result<Unit> = try {
            api.deleteComment(commentId)
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun reportPost(postId: String, reason: String): Result<Unit> = try {
            // The report body is a one-entry map, and the reason string is passed unchanged.
            api.reportPost(postId, mapOf("reason" to reason))
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun reportComment(commentId: String, reason: String): Result<Unit> = try {
            api.reportComment(commentId, mapOf("reason" to reason))
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun getReports(samajId: String): Result<List<ReportGroup>> = try {
            Result.success(api.getReports(samajId))
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun resolveReport(reportId: String, action: String): Result<Unit> = try {
            // The action string is forwarded exactly as given, and its value is not checked here.
            api.resolveReport(reportId, mapOf("action" to action))
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }

    suspend fun deletePost(postId: String): Result<Unit> = try {
            api.deletePost(postId)
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(Exception(t.toBackendMessage()))
        }
}
