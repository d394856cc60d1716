/*
 * Tests the qurbani screen, reached from the profile list. The screen lists this year's share
 * groups, splits the total cost over seven shares, lets members join and lets managers add
 * holders, take payments, remove shares, edit costs and delete groups. Groups and shares are
 * seeded straight into `QurbaniArea` under the `Store` lock by `group` and `share`. Tests check
 * the drawn Bengali-digit amounts against the rows they leave. Snackbars lie over the list's foot,
 * so `shown` waits them out, and `toEnd` scrolls so the last card's buttons clear the add button.
 */
package com.rallavex.qurbani

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import backend.QurbaniArea
import backend.QurbaniGroupRow
import backend.QurbaniShareRow
import backend.SamajRow
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import java.time.Year
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class QurbaniTest : AppTest() {
    /**
     * Seeded groups use the current year, so they show in the screen's default year.
     */
    private val year = Year.now().value

    private fun <T> store(read: () -> T): T = synchronized(Store) { read() }

    /** A group of this year: a ৳70000 cow, no other costs. */
    private fun group(s: SamajRow) = store {
        QurbaniArea.groups.add(QurbaniGroupRow(s.id, year, "গরু ১", "গরু", 70000.0))
    }

    /** [count] shares held by a name not in the app. */
    private fun share(g: QurbaniGroupRow, name: String, count: Int) = store {
        QurbaniArea.shares.add(QurbaniShareRow(g.id, null, name, count))
    }

    /** Profile → qurbani. */
    private fun openQurbani() {
        click(str(R.string.nav_profile))
        // The entry sits below the profile card: the list is scrolled until it is composed.
        compose.waitUntil(10_000) { exists(hasScrollToIndexAction()) }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(str(R.string.qurbani_title)))
        click(str(R.string.qurbani_title))
    }

    private fun clickDescribed(description: String) {
        // The first match is used because a content description can repeat across cards.
        compose.onAllNodes(hasContentDescription(description)).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Scrolls the list to its end, where the last card's buttons stand clear of the add button. */
    private fun toEnd() {
        // One upward swipe on the list brings its end into view.
        compose.onNode(hasScrollToIndexAction()).performTouchInput { swipeUp() }
        compose.waitForIdle()
    }

    /** The [message] shows; the test goes on once its snackbar (over the list's foot) has gone. */
    private fun shown(message: String) {
        waitFor(message)
        waitGone(message)
    }

    /** The [index]-th node showing [text] (share rows repeat their buttons). */
    private fun clickNth(text: String, index: Int) {
        waitFor(text)
        // Index into every node showing `text`. The lookup fails if there are fewer than `index +
        // 1` matches.
        compose.onAllNodes(hasText(text))[index].performClick()
        compose.waitForIdle()
    }

    /** The extended FAB keeps its text out of the merged tree, so it is looked up unmerged. */
    private fun hasFab(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun createGroupListsUnderThisYearNotTheNext() {
        val (me, s) = signInToSamaj()
        openQurbani()
        waitFor("এ বছরের কোনো ভাগা নেই")
        compose.waitUntil(10_000) { hasFab(str(R.string.qurbani_new)) }
        // The FAB is clicked through the unmerged tree for the same reason `hasFab` looks there.
        compose.onNode(hasText(str(R.string.qurbani_new)), useUnmergedTree = true).performClick()
        type("ভাগার নাম", "গরু ১")
        type("পশুর দাম (ঐচ্ছিক)", "70000")
        type("কসাই খরচ (ঐচ্ছিক)", "5000")
        type("অন্যান্য খরচ (ঐচ্ছিক)", "2000")
        click(str(R.string.dialog_save))
        waitFor("ভাগা তৈরি হয়েছে")
        // (70000 + 5000 + 2000) / 7 a share.
        waitFor("৳১১০০০")
        // A cow group has seven shares, with none taken yet.
        waitFor("গরু · ০/৭ ভাগ নেওয়া হয়েছে")
        val g = store { QurbaniArea.groups.single() }
        assertEquals(listOf(s.id, year, "গরু ১", "গরু", me.id), listOf(g.samajId, g.year, g.label, g.animal, g.createdById))
        // All three costs are stored separately on the group, not only as their total.
        assertEquals(listOf(70000.0, 5000.0, 2000.0), listOf(g.animalPrice, g.butcherFee, g.otherCost))

        // The next year has no groups, and going back a year shows this one again.
        clickDescribed("পরের বছর")
        waitFor("এ বছরের কোনো ভাগা নেই")
        assertFalse(exists("গরু ১"))
        clickDescribed("আগের বছর")
        waitFor("গরু ১")
    }

    @Test
    fun memberJoinsWithTwoSharesAndManagerAddsHolderNotInTheApp() {
        val (me, s) = signInToSamaj()
        val g = group(s)
        openQurbani()
        click(str(R.string.qurbani_join))
        // The increase control raises the share count from one to two.
        clickDescribed("বেশি")
        waitFor("২ ভাগ")
        click("নিশ্চিত করুন")
        shown("ভাগায় যোগ দেওয়া হয়েছে")
        waitFor("গরু · ২/৭ ভাগ নেওয়া হয়েছে")
        val joined = store { QurbaniArea.shares.single() }
        assertEquals(listOf(g.id, me.id, me.name, 2), listOf(joined.groupId, joined.userId, joined.holderName, joined.shareCount))

        toEnd()
        click(str(R.string.qurbani_add_holder))
        click("অ্যাপে নেই")
        // The name is typed with spaces around it, and the check below expects it trimmed.
        type("ভাগীদারের নাম", "  রফিক মিয়া ")
        click("যোগ করুন")
        waitFor("ভাগীদার যোগ করা হয়েছে")
        waitFor("রফিক মিয়া")
        // Two joined shares plus one added holder give 3 of 7.
        waitFor("গরু · ৩/৭ ভাগ নেওয়া হয়েছে")
        val added = store { QurbaniArea.shares.single { it.id != joined.id } }
        // A holder outside the app is stored with a null `userId` and one share.
        assertNull(added.userId)
        assertEquals("রফিক মিয়া" to 1, added.holderName to added.shareCount)
    }

    @Test
    fun markSharePaidWithAnAmountThenRemoveAShare() {
        val (_, s) = signInToSamaj()
        val g = group(s)
        val rahim = share(g, "রহিম", 2)
        share(g, "সালাম", 1)
        openQurbani()
        waitFor("সালাম")
        toEnd()
        // The first row is রহিম's.
        clickNth("জমা রাখুন", 0)
        type("জমার পরিমাণ (টাকা)", "15000")
        click(str(R.string.dialog_save))
        shown("জমা গ্রহণ করা হয়েছে")
        // Two shares at 10000 each owe 20000, of which 15000 is now paid.
        waitFor("২ ভাগ · জমা ৳১৫০০০ / ৳২০০০০")
        // The seeded `rahim` row is updated in place.
        assertEquals(15000.0, store { rahim.paidAmount }, 0.0)

        // Index 1 is the second row's remove button, the single-share holder's.
        clickNth("বাদ দিন", 1)
        waitFor("১ ভাগ বাদ দেবেন?")
        click("সরিয়ে দিন")
        waitFor("ভাগীদার বাদ দেওয়া হয়েছে")
        waitGone("সালাম")
        // Only the first holder's share is left.
        assertEquals(listOf(rahim.id), store { QurbaniArea.shares.map { it.id } })
    }

    @Test
    fun editCostsChangesCostPerShareThenDeleteAfterConfirming() {
        val (_, s) = signInToSamaj()
        val g = group(s)
        share(g, "রহিম", 1)
        openQurbani()
        // With no fee yet, one share costs 70000 / 7 = 10000.
        waitFor("৳১০০০০")
        clickDescribed("মেনু")
        click("দাম/খরচ লিখুন")
        waitFor("দাম ও খরচ লিখুন")
        // Only the butcher fee changes. The price and label stay as seeded.
        type("কসাই খরচ", "7000")
        click(str(R.string.dialog_save))
        waitFor("খরচের বিবরণ হালনাগাদ হয়েছে")
        // (70000 + 7000) / 7 a share.
        waitFor("৳১১০০০")
        assertEquals(listOf(70000.0, 7000.0, "গরু ১"), store { listOf(g.animalPrice, g.butcherFee, g.label) })

        clickDescribed("মেনু")
        click("মুছে ফেলুন")
        waitFor("ভাগা মুছে ফেলবেন?")
        // Cancelling keeps the group.
        click(str(R.string.dialog_cancel))
        waitGone("ভাগা মুছে ফেলবেন?")
        assertEquals(1, store { QurbaniArea.groups.count() })
        clickDescribed("মেনু")
        click("মুছে ফেলুন")
        waitFor("ভাগা মুছে ফেলবেন?")
        // The menu item and the confirm button share this text, and the last match is the dialog's
        // button.
        compose.onAllNodes(hasText("মুছে ফেলুন")).onLast().performClick()
        waitFor("ভাগা মুছে ফেলা হয়েছে")
        waitFor("এ বছরের কোনো ভাগা নেই")
        // Deleting the group also removes its shares.
        assertTrue(store { QurbaniArea.groups.none() && QurbaniArea.shares.none() })
    }

    @Test
    fun memberWithoutTheRightSeesJoinButNoManageActions() {
        val (me, s) = signInToSamaj(role = "MEMBER")
        val g = group(s)
        share(g, "রহিম", 1)
        openQurbani()
        waitFor("রহিম")
        // A plain member has no create button, no add-holder entry, no group menu and no per-share
        // payment or remove buttons.
        assertFalse(hasFab(str(R.string.qurbani_new)))
        assertFalse(exists(str(R.string.qurbani_add_holder)))
        assertFalse(exists(hasContentDescription("মেনু")))
        assertFalse(exists("জমা রাখুন") || exists("বাদ দিন"))

        click(str(R.string.qurbani_join))
        click("নিশ্চিত করুন")
        waitFor("ভাগায় যোগ দেওয়া হয়েছে")
        // Joining without using the count control gives exactly one share for this user.
        assertEquals(1, store { QurbaniArea.shares.count { it.userId == me.id && it.shareCount == 1 } })
    }
}
