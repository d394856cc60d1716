// Stand-in for the app's backend server: moderation of the reports FeedArea stores on posts and comments.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object ModerationArea : Area {
    private val reports get() = FeedArea.reports

    /** The open reports on one post or comment as one group; its id is the first report's. */
    private fun group(open: List<ReportRow>): JsonObject {
        val first = open.first()
        val (content, authorId) = if (first.targetType == "COMMENT") {
            FeedArea.comments[first.targetId].let { it?.content to it?.authorId }
        } else {
            // A post shows its title (when it has one) above its text.
            FeedArea.posts[first.targetId].let { post ->
                post?.run { listOf(title, content).filter { it.isNotBlank() }.joinToString("\n") } to post?.authorId
            }
        }
        return JsonObject().apply {
            addProperty("id", first.id)
            addProperty("targetType", first.targetType)
            addProperty("content", content.orEmpty())
            add("author", Store.users[authorId]?.json())
            add("reasons", JsonArray().also { list -> open.forEach { list.add(it.reason) } })
        }
    }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/reports") { c ->
            val samaj = SamajArea.require(c.me(), c.path("samajId")) { it.MANAGE_FEED }
            // Newest report first: a target shows where its latest report puts it.
            reports.filter { it.samajId == samaj.id && it.status == "OPEN" }
                .groupBy { it.targetType to it.targetId }.values
                .sortedByDescending { open -> open.maxOf { it.createdAt } }
                .map { group(it) }
        }
        r.patch("reports/{id}") { c ->
            val report = reports.find(c.path("id"))
            SamajArea.require(c.me(), report.samajId) { it.MANAGE_FEED }
            val same = reports.filter { it.targetType == report.targetType && it.targetId == report.targetId && it.status == "OPEN" }
            when (c.need("action")) {
                // Removing the post or comment drops its reports with it.
                "REMOVE" -> if (report.targetType == "COMMENT") {
                    FeedArea.comments[report.targetId]?.let { FeedArea.deleteComment(it) }
                } else {
                    FeedArea.posts[report.targetId]?.let { FeedArea.deletePost(it) }
                }
                "DISMISS" -> same.forEach { it.status = "DISMISSED" }
                else -> fail(400, "অজানা সিদ্ধান্ত")
            }
        }
    }
}
