// Stand-in for the app's backend server: the samaj feed (posts, reactions, comments) and reports on it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** category ISSUE (default) | JANAZA | ...; imageUrls/audioUrl are upload URLs. */
class PostRow(
    var samajId: String = "",
    var authorId: String = "",
    var title: String = "",
    var content: String = "",
    var category: String = "ISSUE",
    var imageUrls: List<String> = emptyList(),
    var audioUrl: String? = null,
) : Row()

/** type SUPPORT | DISLIKE; one per user and post. */
class ReactionRow(var postId: String = "", var userId: String = "", var type: String = "SUPPORT") : Row()

class CommentRow(
    var postId: String = "",
    var authorId: String = "",
    var content: String = "",
    var audioUrl: String? = null,
) : Row()

/** One report of a post or comment (targetType POST | COMMENT); status OPEN until moderation resolves it. */
class ReportRow(
    var samajId: String = "",
    var targetType: String = "POST",
    var targetId: String = "",
    var reporterId: String = "",
    var reason: String = "",
    var status: String = "OPEN",
) : Row()

object FeedArea : Area {
    val posts = Store.table("Post", "পোস্ট", PostRow::class.java)
    val reactions = Store.table("Reaction", "প্রতিক্রিয়া", ReactionRow::class.java)
    val comments = Store.table("Comment", "মন্তব্য", CommentRow::class.java)
    val reports = Store.table("Report", "রিপোর্ট", ReportRow::class.java)

    fun CommentRow.json(): JsonObject = Json.tree(this).apply { add("author", Store.users.find(authorId).json()) }

    /** The post as the feed reads it, with counts and [viewer]'s own reaction. */
    fun PostRow.json(viewer: UserRow): JsonObject = Json.tree(this).apply {
        val mine = reactions.filter { it.postId == id }
        add("author", Store.users.find(authorId).json())
        add("comments", JsonArray().also { list ->
            comments.filter { it.postId == id }.forEach { list.add(it.json()) }
        })
        addProperty("supportCount", mine.count { it.type == "SUPPORT" })
        addProperty("dislikeCount", mine.count { it.type == "DISLIKE" })
        addProperty("myReaction", mine.firstOrNull { it.userId == viewer.id }?.type)
    }

    /** A post or comment goes by its author or by whoever manages the feed of its samaj. */
    private fun requireOwnOrModerator(me: UserRow, authorId: String, samajId: String) {
        if (authorId != me.id) SamajArea.require(me, samajId) { it.MANAGE_FEED }
    }

    fun deleteComment(comment: CommentRow) {
        comments.remove(comment.id)
        reports.removeIf { it.targetType == "COMMENT" && it.targetId == comment.id }
    }

    fun deletePost(post: PostRow) {
        comments.filter { it.postId == post.id }.forEach { deleteComment(it) }
        reactions.removeIf { it.postId == post.id }
        reports.removeIf { it.targetType == "POST" && it.targetId == post.id }
        posts.remove(post.id)
    }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/posts") { c ->
            val me = c.me()
            val samaj = SamajArea.requireMember(me, c.path("samajId"))
            // Newest first; posts made within the same millisecond keep the later one on top.
            posts.filter { it.samajId == samaj.id }.reversed().sortedByDescending { it.createdAt }.map { it.json(me) }
        }
        r.post("samaj/{samajId}/posts") { c ->
            val me = c.me()
            val samaj = SamajArea.requireMember(me, c.path("samajId"))
            val category = c.str("category") ?: "ISSUE"
            // A janaza announcement reaches the whole samaj, so it takes the right the app checks for it.
            if (category == "JANAZA") SamajArea.require(me, samaj.id) { it.MANAGE_EVENTS }
            val post = posts.add(
                PostRow(
                    samajId = samaj.id,
                    authorId = me.id,
                    title = c.str("title")?.trim().orEmpty(),
                    content = c.need("content"),
                    category = category,
                    imageUrls = c.body.getAsJsonArray("imageUrls")?.map { it.asString }.orEmpty(),
                    audioUrl = c.str("audioUrl"),
                ),
            )
            // A janaza announcement goes to every other approved member's notifications.
            if (category == "JANAZA") NotificationArea.notifyMembers(samaj.id, me.id, post.title, post.content)
            post.json(me)
        }
        r.delete("posts/{id}") { c ->
            val me = c.me()
            val post = posts.find(c.path("id"))
            requireOwnOrModerator(me, post.authorId, post.samajId)
            deletePost(post)
        }
        r.post("posts/{id}/react") { c ->
            val me = c.me()
            val post = posts.find(c.path("id"))
            SamajArea.requireMember(me, post.samajId)
            val type = c.query("type") ?: "SUPPORT"
            if (type != "SUPPORT" && type != "DISLIKE") fail(400, "অজানা প্রতিক্রিয়া: $type")
            val existing = reactions.firstOrNull { it.postId == post.id && it.userId == me.id }
            when {
                existing == null -> reactions.add(ReactionRow(post.id, me.id, type))
                // The same reaction again takes it back.
                existing.type == type -> reactions.remove(existing.id)
                else -> existing.type = type
            }
            post.json(me)
        }
        r.post("posts/{id}/comments") { c ->
            val me = c.me()
            val post = posts.find(c.path("id"))
            SamajArea.requireMember(me, post.samajId)
            val content = c.str("content")?.trim().orEmpty()
            val audioUrl = c.str("audioUrl")
            // A voice comment comes with empty text.
            if (content.isEmpty() && audioUrl == null) fail(400, "মন্তব্য লিখুন")
            comments.add(CommentRow(post.id, me.id, content, audioUrl)).json()
        }
        r.delete("comments/{id}") { c ->
            val me = c.me()
            val comment = comments.find(c.path("id"))
            requireOwnOrModerator(me, comment.authorId, posts.find(comment.postId).samajId)
            deleteComment(comment)
        }
        r.post("posts/{id}/report") { c ->
            val me = c.me()
            val post = posts.find(c.path("id"))
            SamajArea.requireMember(me, post.samajId)
            reports.add(ReportRow(post.samajId, "POST", post.id, me.id, c.need("reason")))
        }
        r.post("comments/{id}/report") { c ->
            val me = c.me()
            val comment = comments.find(c.path("id"))
            val samajId = posts.find(comment.postId).samajId
            SamajArea.requireMember(me, samajId)
            reports.add(ReportRow(samajId, "COMMENT", comment.id, me.id, c.need("reason")))
        }
    }
}
