/*
 * Drives the app admin portal end to end. Each test seeds the backend's Store, signs in through
 * the real screens, opens Profile and then the portal entry, and checks both what the screens show
 * and what the Store holds afterwards. The helpers here click in the merged tree, scroll a lazy
 * list to items not yet composed, and match picker items while leaving out text fields. The tests
 * cover overview counts, paging and search in a table, editing text, enum and relation fields,
 * creating and deleting, a refused delete, and a 403 from the backend for a non-admin.
 */
package com.rallavex.admin

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import backend.Backend
import backend.CommitteeArea
import backend.CommitteeMemberRow
import backend.CommitteeRow
import backend.OccupationRow
import backend.Store
import backend.UserOccupationRow
import com.rallavex.AppTest
import com.rallavex.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AdminPortalTest : AppTest() {
    /**
     * Matched as the exact text of the Profile item that opens the portal.
     */
    private val portalEntry = "অ্যাপ অ্যাডমিন পোর্টাল"

    /** Clicks the first node [matcher] finds in the merged tree, once it shows. */
    private fun clickOn(matcher: SemanticsMatcher) {
        // Waits at most 10 seconds. When several nodes match, onFirst takes the first in tree
        // order.
        compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher).onFirst().performClick()
        compose.waitForIdle()
    }

    /** Scrolls the screen's list until [matcher] is composed. */
    private fun scrollTo(matcher: SemanticsMatcher) {
        // performScrollToNode needs the scroll-to-index action of a lazy list, so this first waits
        // for one to exist. Items beyond the viewport are not composed yet, so a plain text lookup
        // cannot reach them.
        compose.waitUntil(10_000) { compose.onAllNodes(hasScrollToIndexAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(matcher)
        compose.waitForIdle()
    }

    /** An app admin signs in and opens Profile → admin portal, then the table named [table] if given. */
    private fun openPortal(table: String? = null) {
        // Always signs in a fresh app admin, so a test that calls this must not sign in first.
        signInToSamaj(appAdmin = true)
        click(str(R.string.nav_profile))
        scrollTo(hasText(portalEntry))
        click(portalEntry)
        waitFor(str(R.string.admin_section_overview))
        if (table != null) {
            scrollTo(hasText(table))
            click(table)
        }
    }

    /**
     * Leaves out text fields, so the search box holding the same text as an item is never picked
     * in place of the item.
     */
    private fun pickable(text: String) = hasText(text) and hasClickAction() and !hasSetTextAction()

    @Test
    fun overviewCountsMatchTheStoreAndTablesListWithCounts() {
        // The pending applicants are added after sign-in. They still count, because the overview
        // reads its figures when the portal opens.
        val (me, s) = signInToSamaj(appAdmin = true)
        member(s, user("01700000002", "রহিম"), status = "PENDING")
        member(s, user("01700000003", "সালমা"), status = "PENDING")
        click(str(R.string.nav_profile))
        scrollTo(hasText(portalEntry))
        click(portalEntry)

        // 3 users (me and the two applicants), 1 samaj, 2 pending requests, no projects.
        fun figure(label: String, value: String) = compose.waitUntil(10_000) {
            compose.onAllNodes(hasText(label) and hasText(value)).fetchSemanticsNodes().isNotEmpty()
        }
        figure("ব্যবহারকারী", "3")
        figure("সমাজ", "1")
        figure("অপেক্ষমাণ সদস্য আবেদন", "2")
        figure("প্রকল্প", "0")
        // Only the signed-in user is an app admin; the two applicants are plain users.
        assertEquals(listOf(me.id), Store.users.filter { it.isAppAdmin }.map { it.id })

        // The tables list names each table with its row count: the members table holds 3 memberships.
        scrollTo(hasText("SamajMember"))
        // A single merged node must carry the label, the table name and the count together, so the
        // match lands on that table's own row.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("সদস্যপদ") and hasText("SamajMember") and hasText("3")).fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(3, Store.members.count())
    }

    @Test
    fun openTableSearchItAndLoadMorePastTheFirstPage() {
        (1..60).forEach { Store.occupations.add(OccupationRow("কৃষক %02d".format(it))) }
        Store.occupations.add(OccupationRow("দর্জি"))
        openPortal("Occupation")

        // The first page holds 50 of the 61; load more brings the rest.
        waitFor("কৃষক 01")
        scrollTo(hasText(str(R.string.admin_load_more)))
        // Checked before loading more: row 61 must not be on the first page.
        assertFalse(exists("দর্জি"))
        click(str(R.string.admin_load_more))
        scrollTo(hasText("দর্জি"))

        // With the search applied, the numbered rows go away and load more disappears, since the
        // single match fits on one page.
        type(str(R.string.admin_search_hint), "দর্জি")
        waitGone("কৃষক 01")
        waitFor("দর্জি")
        assertFalse(exists(str(R.string.admin_load_more)))
    }

    @Test
    fun editTextEnumAndRelationThroughThePickerAndSave() {
        val (me, s) = signInToSamaj(appAdmin = true)
        val rahim = user("01700000002", "রহিম")
        // Both rows are added straight to CommitteeArea. The later asserts read row's fields, so
        // the save is expected to change this same object.
        val committee = CommitteeArea.committees.add(CommitteeRow(s.id, "EXECUTIVE", "কার্যনির্বাহী কমিটি"))
        val row = CommitteeArea.members.add(CommitteeMemberRow(committee.id, me.id, "MEMBER", "সদস্য"))
        click(str(R.string.nav_profile))
        scrollTo(hasText(portalEntry))
        click(portalEntry)
        scrollTo(hasText("CommitteeMember"))
        click("CommitteeMember")
        // Opens the record through its title text.
        click("সদস্য")

        // The relation shows its record's label, not the id.
        waitFor(me.name)
        // The text field is found by its label, which here is the raw field name.
        type("title", "কোষাধ্যক্ষ")
        // Opens the enum menu through its current value, then picks another value.
        click("MEMBER")
        click("ADMIN")
        // Clicking the relation's shown label opens the picker, which is then searched by name.
        // pickable keeps the search field, now holding the same text, from matching.
        click(me.name)
        type(str(R.string.admin_search_hint), "রহিম")
        clickOn(pickable("রহিম"))
        waitFor("রহিম")
        click(str(R.string.dialog_save))

        // Saved, the screen leaves; the store and the record read back the changes.
        waitGone(str(R.string.admin_edit_record, "কমিটির সদস্য"))
        waitFor("কোষাধ্যক্ষ")
        assertEquals("কোষাধ্যক্ষ", row.title)
        assertEquals("ADMIN", row.role)
        assertEquals(rahim.id, row.userId)
        // Reopening the record checks that the saved values load back from the backend.
        click("কোষাধ্যক্ষ")
        waitFor("রহিম")
        assertTrue(exists("ADMIN"))
        assertTrue(exists("কোষাধ্যক্ষ"))
    }

    @Test
    fun createARecordAndDeleteOneAfterConfirming() {
        val tailor = Store.occupations.add(OccupationRow("দর্জি"))
        openPortal("Occupation")
        waitFor("দর্জি")

        // The add button is an icon, so it is found by its content description.
        clickOn(hasContentDescription(str(R.string.admin_add_record)))
        waitFor(str(R.string.admin_new_record, "পেশা"))
        type("name", "কাঠমিস্ত্রি")
        click(str(R.string.dialog_save))
        waitGone(str(R.string.admin_new_record, "পেশা"))
        waitFor("কাঠমিস্ত্রি")
        // The order shows that the new row is appended after the existing one.
        assertEquals(listOf("দর্জি", "কাঠমিস্ত্রি"), Store.occupations.map { it.name })

        click("দর্জি")
        clickOn(hasContentDescription(str(R.string.admin_delete_record)))
        waitFor(str(R.string.admin_delete_confirm))
        // hasClickAction keeps the match to the dialog's confirming button rather than any other
        // node with the same text.
        clickOn(hasText(str(R.string.admin_delete_record)) and hasClickAction())
        waitGone("দর্জি")
        assertNull(Store.occupations[tailor.id])
        assertTrue(exists("কাঠমিস্ত্রি"))
    }

    @Test
    fun aRecordOthersPointToIsNotDeletedAndTheScreenSaysWhy() {
        val tailor = Store.occupations.add(OccupationRow("দর্জি"))
        openPortal("Occupation")
        // The link is added after the portal opens, so the refusal depends on the backend's state
        // at delete time, not on what the screen loaded.
        Store.userOccupations.add(UserOccupationRow(Store.users.first().id, tailor.id))

        click("দর্জি")
        clickOn(hasContentDescription(str(R.string.admin_delete_record)))
        clickOn(hasText(str(R.string.admin_delete_record)) and hasClickAction())
        // Substring match, because the error message holds more than this phrase.
        waitFor("মোছা যাবে না", substring = true)
        // After the refusal the edit screen stays open and the Store still holds the same row.
        assertTrue(exists(str(R.string.admin_edit_record, "পেশা")))
        assertEquals(tailor, Store.occupations[tailor.id])
    }

    @Test
    fun aUserWhoIsNotAnAppAdminHasNoPortalEntryAndTheBackendRefuses() {
        // The default role makes this user the samaj's admin, but not an app admin.
        val (me, _) = signInToSamaj()
        click(str(R.string.nav_profile))
        // The profile's settings list is there, without the portal entry.
        scrollTo(hasText("সাহায্য"))
        assertFalse(exists(portalEntry))

        // Takes the bearer token the sign-in created for this user straight from the Store's
        // session map.
        val token = Store.sessions.entries.first { it.value == me.id }.key
        for (path in listOf("admin/overview", "admin/tables", "admin/tables/User/records")) {
            val http = URL("${Backend.baseUrl}/api/$path").openConnection() as HttpURLConnection
            http.setRequestProperty("Authorization", "Bearer $token")
            // The path serves as the assertion message, so a failure names the endpoint.
            assertEquals(path, 403, http.responseCode)
        }
    }
}
