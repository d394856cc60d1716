/*
 * UI tests for the welfare screen: the list of needy households and the relief programs that hand
 * out items and cash. Each test signs in and seeds WelfareArea rows through store and household.
 * It then enters the screen with openWelfare and fills dialogs by their field labels. Every read
 * of WelfareArea goes through store, under the same lock as the seeding. The checks compare both
 * the screen's messages and the stored rows, down to ids and who created them.
 */
package com.rallavex.welfare

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import backend.NeedyHouseholdRow
import backend.ReliefDistributionRow
import backend.ReliefProgramRow
import backend.SamajRow
import backend.Store
import backend.WelfareArea
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class WelfareTest : AppTest() {
    /**
     * Runs [read] while holding the Store lock and returns its result; every WelfareArea access in
     * this class goes through here.
     */
    private fun <T> store(read: () -> T): T = synchronized(Store) { read() }

    /**
     * Seeds a household for [s] with fixed values for the fields not given. It returns the added
     * row, whose id later links distributions and whose fields the tests assert on.
     */
    private fun household(s: SamajRow, name: String, address: String = "পূর্বপাড়া", phone: String? = null, categories: List<String> = emptyList()) =
        store { WelfareArea.households.add(NeedyHouseholdRow(s.id, name, phone, null, address, 4, categories)) }

    /** Profile → welfare. */
    private fun openWelfare() {
        click(str(R.string.nav_profile))
        // The entry sits below the profile card: the list is scrolled until it is composed.
        compose.waitUntil(10_000) { exists(hasScrollToIndexAction()) }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("দুস্থ তালিকা ও ত্রাণ"))
        click("দুস্থ তালিকা ও ত্রাণ")
        // The title confirms the welfare screen is open before any test goes on.
        waitFor(str(R.string.welfare_title))
    }

    private fun clickDescribed(description: String) {
        // The icon may only appear after loading. Several nodes can share a description, one per
        // card, so the first is tapped.
        waitFor(hasContentDescription(description))
        compose.onAllNodes(hasContentDescription(description)).onFirst().performClick()
        compose.waitForIdle()
    }

    /**
     * Clicks [text] inside the open dialog (the list's own chips carry the same labels). The host's
     * small screen leaves the dialog's lower rows out of touch reach, so the click goes by semantics.
     */
    private fun clickInDialog(text: String) {
        compose.onAllNodes(hasText(text) and hasAnyAncestor(isDialog())).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /**
     * Found by label plus click action; tests check its enabled state before pressing it.
     */
    private fun saveButton() = compose.onAllNodes(hasText("সংরক্ষণ করুন") and hasClickAction()).onFirst()

    @Test
    fun addHouseholdRefuseBlanksThenSearchAndFilterByCategory() {
        // me is the signed-in user, later expected as the household's createdById.
        val (me, s) = signInToSamaj()
        household(s, "রহিমা বেগম", categories = listOf("ORPHAN"))
        openWelfare()
        waitFor("রহিমা বেগম")

        clickDescribed(str(R.string.welfare_new_household))
        type("পরিবার প্রধানের নাম *", "আমেনা খাতুন")
        // An address of only spaces counts as blank, so save stays disabled; the same holds for a
        // name of spaces.
        type("ঠিকানা *", "   ")
        saveButton().assertIsNotEnabled()
        type("পরিবার প্রধানের নাম *", "  ")
        type("ঠিকানা *", "উত্তরপাড়া")
        saveButton().assertIsNotEnabled()
        // The leading and trailing spaces are trimmed before storing, since the lookup below finds
        // the exact "আমেনা খাতুন".
        type("পরিবার প্রধানের নাম *", " আমেনা খাতুন ")
        type("মোবাইল নম্বর (ঐচ্ছিক)", "01711000001")
        type("পরিবারের সদস্য সংখ্যা", "5")
        // The category chip is chosen inside the dialog and stored by its key, WIDOW.
        clickInDialog("বিধবা")
        saveButton().assertIsEnabled().performClick()
        waitFor("পরিবার যোগ করা হয়েছে")
        waitFor("আমেনা খাতুন")
        val added = store { WelfareArea.households.single { it.headName == "আমেনা খাতুন" } }
        // One list compare covers all fields. A new household is active, and its createdById is
        // the signed-in user.
        assertEquals(listOf(s.id, "উত্তরপাড়া", "01711000001", 5, listOf("WIDOW"), true, me.id),
            listOf(added.samajId, added.address, added.phone, added.memberCount, added.categories, added.isActive, added.createdById))
        // No NID was typed, so the field stays null rather than empty.
        assertEquals(null, added.nidNumber)

        // Searching by name hides the household that does not match.
        type(str(R.string.welfare_search_hint), "আমেনা")
        waitGone("রহিমা বেগম")
        assertTrue(exists("আমেনা খাতুন"))
        // The search box is found by the text it now holds and emptied, which brings the whole
        // list back.
        type("আমেনা", "")
        waitFor("রহিমা বেগম")
        // The list's own category chip keeps only households with that category: রহিমা was seeded
        // as ORPHAN, আমেনা is WIDOW.
        click("এতিম")
        waitGone("আমেনা খাতুন")
        assertTrue(exists("রহিমা বেগম"))
    }

    @Test
    fun likelyDuplicateWarnsAndAddAnywayAddsIt() {
        val (_, s) = signInToSamaj()
        household(s, "করিম উদ্দিন", phone = "01711000000")
        openWelfare()
        waitFor("করিম উদ্দিন")
        clickDescribed(str(R.string.welfare_new_household))
        type("পরিবার প্রধানের নাম *", "করিমের স্ত্রী")
        // The number carries a country code, a space and a hyphen, yet the warning below still
        // names the seeded household.
        type("মোবাইল নম্বর (ঐচ্ছিক)", "+880 1711-000000")
        type("ঠিকানা *", "দক্ষিণপাড়া")
        saveButton().performClick()
        waitFor("সম্ভাব্য একই পরিবার")
        waitFor("করিম উদ্দিন · পূর্বপাড়া", substring = true)
        // Still one household: nothing is saved while the warning is open.
        assertEquals(1, store { WelfareArea.households.count() })

        click("তবুও যোগ করুন")
        waitFor("পরিবার যোগ করা হয়েছে")
        waitFor("করিমের স্ত্রী")
        assertFalse(exists("সম্ভাব্য একই পরিবার"))
        val both = store { WelfareArea.households.map { it.headName to it.phone } }
        // The phone is stored exactly as typed, and rows keep the order they were added in.
        assertEquals(listOf("করিম উদ্দিন" to "01711000000", "করিমের স্ত্রী" to "+880 1711-000000"), both)
    }

    @Test
    fun editHouseholdAndMarkItInactive() {
        val (_, s) = signInToSamaj()
        val h = household(s, "রহিমা বেগম")
        openWelfare()
        waitFor("রহিমা বেগম")
        clickDescribed("সম্পাদনা")
        waitFor("পরিবারের তথ্য সম্পাদনা")
        type("ঠিকানা *", "নতুন বাজার")
        type("পরিবারের সদস্য সংখ্যা", "6")
        // Tapping the active switch turns it off, which the inactive label and isActive false
        // confirm.
        click("সক্রিয়")
        saveButton().performClick()
        waitFor("তথ্য হালনাগাদ করা হয়েছে")
        waitFor("নিষ্ক্রিয়")
        // The card shows the member count in Bengali digits after the address.
        waitFor("নতুন বাজার · ৬ জন")
        store {
            // h is the seeded row itself, so these values prove the edit changed it in place.
            assertEquals(listOf("রহিমা বেগম", "নতুন বাজার", 6, false), listOf(h.headName, h.address, h.memberCount, h.isActive))
        }
    }

    @Test
    fun createProgramGiveItemsAndCashThenUndo() {
        val (me, s) = signInToSamaj()
        val rahima = household(s, "রহিমা বেগম")
        household(s, "সালমা খাতুন")
        openWelfare()
        click(str(R.string.welfare_tab_relief))
        waitFor("কোনো ত্রাণ কর্মসূচি নেই")
        clickDescribed(str(R.string.welfare_new_program))
        type("কর্মসূচির নাম", "ঈদ উপহার")
        click("তৈরি করুন")
        waitFor("কর্মসূচি তৈরি হয়েছে")
        val program = store { WelfareArea.programs.single() }
        assertEquals(listOf(s.id, "ঈদ উপহার", me.id), listOf(program.samajId, program.title, program.createdById))

        click("ঈদ উপহার")
        // Two seeded households, none served yet.
        waitFor("পেয়েছে: 0 · পায়নি: 2")
        // No undo for a household that has received nothing.
        compose.onAllNodes(hasText("রহিমা বেগম")).onFirst().performTouchInput { longClick() }
        compose.waitForIdle()
        // The long press opened no undo prompt.
        assertFalse(exists("বিতরণ বাতিল করবেন?"))

        // Households are listed by name: রহিমা first.
        compose.onAllNodes(hasText("বিতরণ দিন"))[0].performClick()
        waitFor("ত্রাণ দিন: রহিমা বেগম")
        type("যা যা দেওয়া হয়েছে", "চাল ১০ কেজি")
        // The cash typed as 500 is stored as the Double 500.0 and shown as "(৳৫০০)" next to the
        // items.
        type("অর্থের পরিমাণ", "500")
        click("নিশ্চিত করুন")
        waitFor("ত্রাণ বিতরণ সংরক্ষিত হয়েছে")
        waitFor("পেয়েছে: 1 · পায়নি: 1")
        waitFor("চাল ১০ কেজি (৳৫০০)", substring = true)
        val given = store { WelfareArea.distributions.single() }
        assertEquals(listOf(program.id, rahima.id, "চাল ১০ কেজি", 500.0), listOf(given.programId, given.householdId, given.items, given.amount))

        // Now that রহিমা has a distribution, the same long press asks whether to undo it.
        compose.onAllNodes(hasText("রহিমা বেগম")).onFirst().performTouchInput { longClick() }
        waitFor("বিতরণ বাতিল করবেন?")
        click("বাতিল করুন")
        waitFor("বিতরণ বাতিল করা হয়েছে")
        waitFor("পেয়েছে: 0 · পায়নি: 2")
        // Undo deletes the distribution row, and the counts return to 0 and 2.
        assertEquals(0, store { WelfareArea.distributions.count() })
    }

    @Test
    fun cashAmountInBanglaDigitsIsKeptAndAMalformedOneCannotBeConfirmed() {
        val (me, s) = signInToSamaj()
        val rahima = household(s, "রহিমা বেগম")
        // The program is seeded directly, so the test starts at the distribution dialog.
        store { WelfareArea.programs.add(ReliefProgramRow(s.id, "ঈদ উপহার", createdById = me.id)) }
        openWelfare()
        click(str(R.string.welfare_tab_relief))
        click("ঈদ উপহার")
        click("বিতরণ দিন")
        type("যা যা দেওয়া হয়েছে", "চাল ১০ কেজি")
        // Digits followed by a word make the amount malformed, so confirm stays disabled.
        type("অর্থের পরিমাণ", "৫০০ টাকা")
        compose.onNode(hasText("নিশ্চিত করুন") and hasClickAction()).assertIsNotEnabled()
        // Bengali digits alone are accepted and stored as 500.0.
        type("অর্থের পরিমাণ", "৫০০")
        click("নিশ্চিত করুন")
        waitFor("ত্রাণ বিতরণ সংরক্ষিত হয়েছে")
        val given = store { WelfareArea.distributions.single() }
        assertEquals(listOf(rahima.id, 500.0), listOf(given.householdId, given.amount))
    }

    @Test
    fun onlyThoseNotYetReceivedFiltersTheList() {
        val (me, s) = signInToSamaj()
        val rahima = household(s, "রহিমা বেগম")
        household(s, "সালমা খাতুন")
        store {
            val p = WelfareArea.programs.add(ReliefProgramRow(s.id, "শীতবস্ত্র বিতরণ", createdById = me.id))
            // This seeded distribution counts রহিমা as served, giving 1 and 1.
            WelfareArea.distributions.add(ReliefDistributionRow(p.id, rahima.id, "কম্বল ১টি", givenById = me.id))
        }
        openWelfare()
        click(str(R.string.welfare_tab_relief))
        click("শীতবস্ত্র বিতরণ")
        waitFor("পেয়েছে: 1 · পায়নি: 1")
        waitFor("রহিমা বেগম")
        waitFor("সালমা খাতুন")
        // The toggle hides households that already received relief; the second tap turns it off
        // again.
        click("শুধু যাদের পায়নি")
        waitGone("রহিমা বেগম")
        assertTrue(exists("সালমা খাতুন"))
        click("শুধু যাদের পায়নি")
        waitFor("রহিমা বেগম")
        // The filter only changes the view: the distribution row is still there.
        assertEquals(1, store { WelfareArea.distributions.count() })
    }
}
