package com.rallavex.moderation

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import backend.CommentRow
import backend.FeedArea
import backend.PostRow
import backend.ReportRow
import backend.SamajRow
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModerationTest : AppTest() {
    private val moderation get() = str(R.string.moderation_title)

    /** An admin of a samaj where রহিম wrote a post; signs in and opens moderation from Profile. */
    private fun openModeration(seed: (SamajRow, String) -> Unit) {
        val me = user("01700000001", "করিম")
        val s = samaj("উত্তরপাড়া সমাজ", me)
        val author = user("01811111111", "রহিম")
        member(s, author)
        seed(s, author.id)
        signIn(me.phone)
        waitFor(str(R.string.nav_profile))
        click(str(R.string.nav_profile))
        // The entry shows once the profile has read the user's rights.
        compose.waitUntil(10_000) {
            runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(moderation)) }.isSuccess
        }
        click(moderation)
    }

    @Test
    fun reportedPostIsRemoved() {
        lateinit var post: PostRow
        openModeration { s, author ->
            post = FeedArea.posts.add(PostRow(s.id, author, "রাস্তায় ময়লা", "বাজারের রাস্তায় ময়লা জমেছে"))
            FeedArea.reports.add(ReportRow(s.id, "POST", post.id, author, "ভুল তথ্য"))
        }
        waitFor("ভুল তথ্য", substring = true)
        waitFor("বাজারের রাস্তায় ময়লা জমেছে", substring = true)
        click("মুছে ফেলুন")
        waitFor("মুছে ফেলা হয়েছে")
        waitFor("কোনো রিপোর্ট নেই")
        synchronized(Store) {
            assertNull(FeedArea.posts[post.id])
            assertTrue(FeedArea.reports.none())
        }
    }

    @Test
    fun reportedCommentIsKeptAndTheReportClosed() {
        lateinit var comment: CommentRow
        lateinit var report: ReportRow
        openModeration { s, author ->
            val post = FeedArea.posts.add(PostRow(s.id, author, "", "ঈদের জামাত কখন?"))
            comment = FeedArea.comments.add(CommentRow(post.id, author, "সকাল আটটায়"))
            report = FeedArea.reports.add(ReportRow(s.id, "COMMENT", comment.id, author, "অপ্রাসঙ্গিক"))
        }
        waitFor("সকাল আটটায়")
        click("রেখে দিন")
        waitFor("রেখে দেওয়া হয়েছে")
        synchronized(Store) {
            assertNotNull(FeedArea.comments[comment.id])
            assertEquals("DISMISSED", FeedArea.reports[report.id]!!.status)
        }
        // A closed report does not come back.
        waitFor("কোনো রিপোর্ট নেই")
    }
}
