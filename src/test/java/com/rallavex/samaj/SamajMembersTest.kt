/*
 * UI tests for the members screen of a samaj. Each test signs in with a given role and seeds users
 * and memberships straight into Store. It then reaches the screen through openMembers and drives
 * it by visible text. Finally it checks both what the screen shows and the Store rows the actions
 * changed. Per-member actions go through manage, which taps a member's name and then picks an
 * entry from the menu that opens.
 */
package com.rallavex.samaj

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SamajMembersTest : AppTest() {
    /** Profile → my samaj: the members screen, once [name] is listed. */
    private fun openMembers(name: String) {
        // The path is fixed: profile tab, then a scroll down the first scrollable list, then the
        // my-samaj entry.
        click(str(R.string.nav_profile))
        // The entry sits low in the profile's list.
        compose.waitUntil(10_000) { exists(hasScrollToIndexAction()) }
        // onFirst takes the first node with a scroll-to-index action, so this relies on the
        // profile's list being that node.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(str(R.string.profile_my_samaj)))
        click(str(R.string.profile_my_samaj))
        // Waiting for a name that must be listed makes callers act only after the members have
        // loaded.
        waitFor(name)
    }

    /** Opens the manage menu of [name] and picks [action]. */
    private fun manage(name: String, action: Int) {
        // On the name itself: the card's middle may fall on its role chip, which takes the tap.
        compose.onAllNodes(hasText(name), useUnmergedTree = true).onFirst().performClick()
        // The menu must be composed before its entry can be found by text.
        compose.waitForIdle()
        click(str(action))
    }

    @Test
    fun approveOnePendingRequestAndRejectAnother() {
        // The first value of the pair, the signed-in user, is not needed here.
        val (_, s) = signInToSamaj("ADMIN")
        // Both users and their pending memberships are added under the Store lock, so any other
        // code locking Store sees both or neither.
        val (a, b) = synchronized(Store) {
            user("01811111111", "রহিম").also { member(s, it, status = "PENDING") } to
                user("01822222222", "জামাল").also { member(s, it, status = "PENDING") }
        }
        openMembers("জামাল")
        waitFor(str(R.string.samaj_pending_members))

        // Finds the clickable label inside a node whose parent also holds [name], so each tap goes
        // to that person's own row and not to another request's button.
        fun button(label: String, name: String) = compose.onAllNodes(
            hasText(label) and hasClickAction() and hasAnyAncestor(hasAnyChild(hasText(name))),
        ).onFirst().performClick()
        button("অনুমোদন", "রহিম")
        // Once the list has reloaded, only জামাল waits (the rows move up, so wait before the next tap).
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("অনুমোদন") and hasClickAction()).fetchSemanticsNodes().size == 1 }
        button("প্রত্যাখ্যান", "জামাল")
        waitGone("জামাল")
        waitGone(str(R.string.samaj_pending_members))
        // Approved: listed among the members (the founder and রহিম); rejected: gone.
        waitFor("${str(R.string.samaj_members_section)} (2)")
        assertTrue(exists("রহিম"))
        assertEquals("APPROVED", Store.members.single { it.userId == a.id }.status)
        // A rejected request deletes the membership row rather than keeping it with another
        // status.
        assertNull(Store.members.firstOrNull { it.userId == b.id })
    }

    @Test
    fun addMemberByNameAndPhone() {
        val (_, s) = signInToSamaj("ADMIN")
        // No other member is seeded, so the wait is on করিম, a name the list already shows when it
        // opens.
        openMembers("করিম")
        compose.onNode(hasContentDescription(str(R.string.samaj_add_member))).performClick()
        type("নাম", "নতুন সদস্য")
        type("ফোন নম্বর", "01833333333")
        type("পিন (৪ সংখ্যা)", "4321")
        click("যোগ করুন")
        waitFor("নতুন সদস্য")
        // The !! turns a missing user into a test failure at this line.
        val added = Store.userByPhone("01833333333")!!
        assertEquals("নতুন সদস্য", added.name)
        assertEquals("4321", added.pin)
        val membership = Store.members.single { it.userId == added.id }
        assertEquals(s.id, membership.samajId)
        // A member added by an admin is approved at once with the MEMBER role, with no pending
        // step.
        assertEquals("APPROVED", membership.status)
        assertEquals("MEMBER", membership.role)
    }

    @Test
    fun changeMemberRole() {
        val (_, s) = signInToSamaj("ADMIN")
        val rahim = user("01811111111", "রহিম").also { member(s, it) }
        openMembers("রহিম")
        manage("রহিম", R.string.samaj_change_role)
        click("কমিটি সদস্য")
        click("সংরক্ষণ")
        // The card shows the new role label once the save has gone through.
        waitFor("কমিটি সদস্য")
        assertEquals("COMMITTEE", Store.members.single { it.userId == rahim.id }.role)
    }

    @Test
    fun editMemberProfile() {
        val (_, s) = signInToSamaj("ADMIN")
        val rahim = user("01811111111", "রহিম").also { member(s, it) }
        openMembers("রহিম")
        manage("রহিম", R.string.samaj_edit_profile)
        type("নাম", "রহিম উদ্দিন")
        type("ঠিকানা", "পূর্বপাড়া")
        type("রক্তের গ্রুপ (যদি থাকে)", "B+")
        click("সংরক্ষণ")
        waitFor("রহিম উদ্দিন")
        // The blood group appears inside a longer line of text, hence the substring match.
        waitFor("B+", substring = true)
        // These asserts read the same UserRow the test created, so they pass only if the edit
        // changed that stored object in place.
        assertEquals("রহিম উদ্দিন", rahim.name)
        assertEquals("পূর্বপাড়া", rahim.address)
        assertEquals("B+", rahim.bloodGroup)
    }

    @Test
    fun resetMemberPin() {
        val (_, s) = signInToSamaj("ADMIN")
        val rahim = user("01811111111", "রহিম").also { member(s, it) }
        openMembers("রহিম")
        manage("রহিম", R.string.samaj_reset_pin)
        type("নতুন পিন (৪ সংখ্যা)", "5678")
        click("রিসেট করুন")
        waitFor("পিন রিসেট করা হয়েছে")
        assertEquals("5678", rahim.pin)
    }

    @Test
    fun removeMember() {
        val (_, s) = signInToSamaj("ADMIN")
        val rahim = user("01811111111", "রহিম").also { member(s, it) }
        openMembers("রহিম")
        manage("রহিম", R.string.samaj_remove_member)
        waitFor(str(R.string.samaj_remove_member_confirm, "রহিম"))
        click("হ্যাঁ, সরান")
        waitGone("রহিম")
        // Only the membership is checked as removed; the user row itself is not asserted on.
        assertNull(Store.members.firstOrNull { it.userId == rahim.id })
    }

    @Test
    fun memberWithoutTheRightSeesNoManageActions() {
        // A committee member manages other things, but not the members.
        val (_, s) = signInToSamaj("COMMITTEE")
        // রহিম gets the default status, so he shows in the list while জামাল stays pending.
        user("01811111111", "রহিম").also { member(s, it) }
        val pending = user("01822222222", "জামাল").also { member(s, it, status = "PENDING") }
        openMembers("রহিম")
        assertFalse(exists(hasContentDescription(str(R.string.samaj_add_member))))
        assertFalse(exists(hasContentDescription(str(R.string.samaj_manage))))
        // Without the right, the pending section is absent altogether, and so is জামাল's name.
        assertFalse(exists(str(R.string.samaj_pending_members)))
        assertFalse(exists("জামাল"))
        assertFalse(exists("মানচিত্রে মার্ক করুন"))
        // Tapping a member opens nothing.
        click("রহিম")
        assertFalse(exists(str(R.string.samaj_change_role)))
        // The pending request is still untouched in Store after all of the above.
        assertEquals("PENDING", Store.members.single { it.userId == pending.id }.status)
    }
}
