package com.rallavex.notifications

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import backend.NotificationArea
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationsTest : AppTest() {
    /** The font weight the text [text] is drawn with (unread titles are bold). */
    private fun weightOf(text: String): FontWeight? {
        // The GetTextLayoutResult action appends the current layout to this list, which is how the
        // drawn style is read back.
        val results = mutableListOf<TextLayoutResult>()
        // The unmerged tree is searched so the match is the text node that carries
        // GetTextLayoutResult, not the clickable row it is merged into.
        compose.onAllNodes(hasText(text), useUnmergedTree = true).onFirst()
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first().layoutInput.style.fontWeight
    }

    @Test
    fun unreadNotificationIsMarkedReadOnOpenAndDeleted() {
        val (me, _) = signInToSamaj("MEMBER")
        val n = synchronized(Store) { NotificationArea.notify(me.id, "সভার নোটিশ", "শুক্রবার বাদ আসর সভা") }
        click(str(R.string.nav_notifications))
        waitFor("সভার নোটিশ")
        assertEquals(FontWeight.Bold, weightOf("সভার নোটিশ"))

        click("সভার নোটিশ")
        // Opening marks the item read in the background. The test waits for the stored flag before
        // checking that the title is no longer bold.
        compose.waitUntil(10_000) { synchronized(Store) { NotificationArea.notifications[n.id]!!.isRead } }
        assertEquals(FontWeight.Normal, weightOf("সভার নোটিশ"))

        // The trash icon only opens a confirmation. The second click presses the dialog's button,
        // and hasClickAction keeps it from matching plain text with the same label.
        compose.onAllNodes(hasContentDescription(str(R.string.post_delete))).onFirst().performClick()
        compose.onAllNodes(hasText(str(R.string.post_delete)) and hasClickAction()).onFirst().performClick()
        waitGone("সভার নোটিশ")
        // This checks the store, so the row must be deleted on the backend, not just hidden from
        // the list.
        assertTrue(synchronized(Store) { NotificationArea.notifications.none { it.userId == me.id } })
    }

    @Test
    fun adminBroadcastReachesTheOtherMembers() {
        val (me, s) = signInToSamaj("ADMIN")
        val (rahim, pending) = synchronized(Store) {
            member(s, user("01811111111", "রহিম")).userId to member(s, user("01822222222", "জামাল"), status = "PENDING").userId
        }
        click(str(R.string.nav_notifications))
        compose.onNode(hasContentDescription(str(R.string.notifications_new))).performClick()
        type(str(R.string.notifications_title_hint), "ঈদের জামাত")
        type(str(R.string.notifications_body_hint), "সকাল ৮টায় ঈদগাহে")
        click("পাঠান")
        waitFor("বিজ্ঞপ্তি পাঠানো হয়েছে")
        synchronized(Store) {
            val sent = NotificationArea.notifications.toList()
            // Only the approved member is notified. The sender and the pending member are both
            // left out.
            assertEquals(listOf(rahim), sent.map { it.userId })
            assertEquals("ঈদের জামাত", sent.single().title)
            assertEquals("সকাল ৮টায় ঈদগাহে", sent.single().body)
            assertFalse(sent.any { it.userId == me.id || it.userId == pending })
        }
    }

    @Test
    fun memberWithoutTheRightSeesNoBroadcastAction() {
        signInToSamaj("MEMBER")
        click(str(R.string.nav_notifications))
        waitFor("কোনো বিজ্ঞপ্তি নেই")
        assertFalse(exists(hasContentDescription(str(R.string.notifications_new))))
    }
}
