/*
 * Runs Compose UI tests of the profile screen on Robolectric and checks every action both on
 * screen and in the in-memory backend `Store`. Each test signs in with a samaj, opens the profile
 * tab and waits for the user's name before it clicks, types or scrolls through the `AppTest`
 * helpers. Backend reads go through `store`, which holds the `Store` lock so that rows are read as
 * a consistent whole. Snackbars are waited out before later clicks, because they lie over the foot
 * of the list. The settings-entry tests use `opens` to visit a screen and return with the system
 * back action.
 */
package com.rallavex.profile

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import backend.Store
import backend.UserRow
import com.rallavex.AppTest
import com.rallavex.R
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class ProfileTest : AppTest() {
    /**
     * Switches to the profile tab and returns only once the user's name is drawn, so the next step
     * acts on a loaded profile.
     */
    private fun openProfile(me: UserRow) {
        click(str(R.string.nav_profile))
        waitFor(me.name)
    }

    /** Scrolls the profile list until [text] is on screen. */
    private fun scrollTo(text: String) {
        // `onNode` needs exactly one scrollable node and fails on none or several. Lower entries
        // of a lazy list are not composed until scrolled to, so a later `click` or `exists` would
        // not find them without this.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        compose.waitForIdle()
    }

    /**
     * Runs `read` while holding the monitor of the `Store` object and returns its result, for
     * example `store { me.pin }` gives the saved PIN.
     */
    private fun <T> store(read: () -> T): T = synchronized(Store) { read() }

    /**
     * Confirms the log-out dialog with OK and returns once the login screen shows, leaving the app
     * signed out for a fresh `signIn`.
     */
    private fun logOut() {
        scrollTo("লগ আউট")
        click("লগ আউট")
        waitFor(str(R.string.profile_logout_confirm))
        click(str(R.string.dialog_ok))
        waitFor(str(R.string.login))
    }

    @Test
    fun editProfileMarkDonatedTodayAndToggleDonorListing() {
        val (me, _) = signInToSamaj()
        openProfile(me)
        // The edit control is an icon, so it is found by its content description rather than by
        // text.
        compose.onNode(hasContentDescription(str(R.string.profile_edit))).performClick()
        type("নাম", "করিম উদ্দিন")
        type(str(R.string.profile_address_hint), "উত্তরপাড়া, রংপুর")
        type(str(R.string.profile_blood_group_hint), "B+")
        click(str(R.string.dialog_save))
        waitFor("করিম উদ্দিন")
        waitFor("${str(R.string.profile_blood_group_hint)}: B+")
        // Compares against fields of the same `me` row returned at sign-in, so the save must
        // update that row in place.
        store { assertEquals(listOf("করিম উদ্দিন", "উত্তরপাড়া, রংপুর", "B+"), listOf(me.name, me.address, me.bloodGroup)) }
        // The confirmation snackbar must be gone before the next click, which targets a control it
        // could cover.
        waitGone("প্রোফাইল হালনাগাদ হয়েছে")

        click(str(R.string.blood_donated_today))
        waitFor("শেষ রক্তদান", substring = true)
        // Compares only the date prefix of the stored timestamp, as `yyyy-MM-dd` in UTC, so the
        // time of day and the device zone do not matter.
        store { assertTrue(me.lastDonatedAt!!.startsWith(LocalDate.now(ZoneOffset.UTC).toString())) }

        // The switch follows the saved profile, so it turns once the answer is back.
        val listed = compose.onNode(isToggleable())
        // `assertIsOn` first proves the member starts as listed (not opted out) before the click
        // turns listing off.
        listed.assertIsOn().performClick()
        // `runCatching` turns a failed switch assertion into `false`, so `waitUntil` keeps polling
        // for up to 10 s instead of failing at once. The backend flag and the switch state must
        // agree before the wait ends.
        compose.waitUntil(10_000) { store { me.bloodDonorOptOut } && runCatching { listed.assertIsOff() }.isSuccess }
        // The second click turns listing back on, and both the flag and the switch must return to
        // their first state.
        listed.performClick()
        compose.waitUntil(10_000) { store { !me.bloodDonorOptOut } && runCatching { listed.assertIsOn() }.isSuccess }
    }

    @Test
    fun addOccupationWithNoteAndIgnoreBlankOne() {
        val (me, _) = signInToSamaj()
        openProfile(me)
        click(str(R.string.profile_occupations_add))
        type("পেশার নাম", "শিক্ষক")
        type(str(R.string.profile_occupation_note_hint), "উত্তরপাড়া উচ্চ বিদ্যালয়")
        click(str(R.string.dialog_save))
        waitFor("শিক্ষক")
        waitFor("উত্তরপাড়া উচ্চ বিদ্যালয়")
        store {
            // `single` fails on zero or several links, so this proves exactly one occupation link
            // was made for the user.
            val link = Store.userOccupations.single { it.userId == me.id }
            // The link stores only `occupationId`, so the name is read from the separate
            // occupation row.
            assertEquals("শিক্ষক", Store.occupations.find(link.occupationId).name)
            assertEquals("উত্তরপাড়া উচ্চ বিদ্যালয়", link.note)
        }

        // A blank occupation closes the dialog and sends nothing.
        click(str(R.string.profile_occupations_add))
        // A name of spaces only is the blank case.
        type("পেশার নাম", "   ")
        click(str(R.string.dialog_save))
        // The name field's label leaving the screen shows that the dialog closed.
        waitGone("পেশার নাম")
        // Lets any request started by the save settle before the counts are read.
        compose.waitForIdle()
        // The counts cover the whole `Store`: still one link and one occupation means the blank
        // save created neither.
        store { assertEquals(1, Store.userOccupations.count()); assertEquals(1, Store.occupations.count()) }
        assertTrue(exists("শিক্ষক"))
    }

    @Test
    fun changePinThenLogInWithIt() {
        val (me, _) = signInToSamaj()
        openProfile(me)
        scrollTo(str(R.string.profile_change_pin))
        click(str(R.string.profile_change_pin))
        // The same PIN goes into both fields, so the save is not refused for a mismatch.
        type(str(R.string.profile_setup_pin_hint), "5678")
        type(str(R.string.profile_setup_confirm_pin_hint), "5678")
        click(str(R.string.dialog_save))
        waitFor("পিন পরিবর্তন হয়েছে")
        // The signed-in user's row now holds the new PIN.
        store { assertEquals("5678", me.pin) }
        // The snackbar lies over the bottom of the list until it goes.
        waitGone("পিন পরিবর্তন হয়েছে")

        // Logging out and signing in with the phone and the new PIN proves that the new PIN is
        // accepted. The home tab appearing within 15 s marks a completed login.
        logOut()
        signIn(me.phone, "5678")
        compose.waitUntil(15_000) { exists(str(R.string.nav_home)) }
    }

    @Test
    fun logOutOnlyAfterConfirming() {
        val (me, _) = signInToSamaj()
        openProfile(me)
        scrollTo("লগ আউট")
        click("লগ আউট")
        waitFor(str(R.string.profile_logout_confirm))
        // The cancel path must close the dialog and leave the user signed in.
        click(str(R.string.dialog_cancel))
        waitGone(str(R.string.profile_logout_confirm))
        assertTrue(exists("লগ আউট"))
        // The login string being absent confirms the session survived the cancel.
        assertFalse(exists(str(R.string.login)))

        logOut()
        // After a confirmed log-out, the profile's log-out entry is no longer on screen.
        assertFalse(exists("লগ আউট"))
    }

    /** The settings entry [entry] opens a screen (the bottom bar goes) showing [title]; back returns to the profile. */
    private fun opens(entry: String, title: String) {
        // The entry may sit below the fold, so the list is scrolled before the click.
        scrollTo(entry)
        click(entry)
        // The home tab label leaving marks that the entry's own screen has replaced the tabbed
        // one.
        waitGone(str(R.string.nav_home))
        waitFor(title)
        // Back is dispatched on the UI thread through the activity's `OnBackPressedDispatcher`,
        // where back handlers expect to run.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The home tab label returning shows the profile is back, so the next `opens` call starts
        // from the same place.
        waitFor(str(R.string.nav_home))
    }

    @Test
    fun plainMemberSeesNoManagementEntries() {
        // A plain `MEMBER` is the role that should not see any management entry.
        val (me, s) = signInToSamaj(role = "MEMBER")
        openProfile(me)
        // Scrolling far down the list first means the absence checks below do not pass only
        // because the lower entries were never composed.
        scrollTo(str(R.string.events_title))
        listOf("অ্যাপ অ্যাডমিন পোর্টাল", "কমিটি পরিচালনা", "দুস্থ তালিকা ও ত্রাণ", str(R.string.moderation_title))
            .forEach { assertFalse(it, exists(it)) }
        // The "my samaj" screen is titled with the samaj's own name, not with the entry's label.
        opens(str(R.string.profile_my_samaj), s.name)
        opens(str(R.string.funds_title), str(R.string.funds_title))
        opens(str(R.string.qurbani_title), str(R.string.qurbani_title))
        opens(str(R.string.events_title), str(R.string.events_title))
    }

    @Test
    fun samajAdminSeesManagementEntriesButNotAdminPortal() {
        // The default role of `signInToSamaj` is expected here to see the management entries but
        // not the app-admin portal.
        val (me, _) = signInToSamaj()
        openProfile(me)
        scrollTo(str(R.string.events_title))
        assertFalse(exists("অ্যাপ অ্যাডমিন পোর্টাল"))
        // The committee entry opens a screen whose shown text differs from the entry's label.
        opens("কমিটি পরিচালনা", "কমিটি উপদেষ্টা")
        opens("দুস্থ তালিকা ও ত্রাণ", str(R.string.welfare_title))
        opens(str(R.string.moderation_title), str(R.string.moderation_title))
    }

    @Test
    fun appAdminSeesAdminPortal() {
        // The app-admin flag gives the portal entry even though the samaj role is a plain
        // `MEMBER`.
        val (me, _) = signInToSamaj(role = "MEMBER", appAdmin = true)
        openProfile(me)
        opens("অ্যাপ অ্যাডমিন পোর্টাল", str(R.string.admin_portal_title))
    }

    // The appoint dialog needs a phone-sized screen: on Robolectric's default 470dp its role chips get no height.
    @Test
    @Config(qualifiers = "h800dp")
    fun createDefaultCommitteesAppointAndRemoveMember() {
        val (me, s) = signInToSamaj()
        // The second member is created and joined to the samaj under the lock, so the appoint
        // picker has someone to choose.
        val rahim = store { user("01811111111", "রহিম").also { member(s, it) } }
        openProfile(me)
        scrollTo("কমিটি পরিচালনা")
        click("কমিটি পরিচালনা")
        // One press creates the default committees. The count check below expects four for this
        // samaj.
        click("ডিফল্ট কমিটি তৈরি করুন")
        waitFor("মসজিদ কমিটি")
        val executive = store {
            assertEquals(4, backend.CommitteeArea.committees.count { it.samajId == s.id })
            // The first committee in `CommitteeArea` order is taken as the executive one, which
            // the appoint step below uses.
            backend.CommitteeArea.committees.first { it.samajId == s.id }
        }

        // The first card is the executive committee.
        click("সদস্য নির্বাচন করুন")
        click("রহিম")
        type("পদবী (ঐচ্ছিক)", "সম্পাদক")
        // The role chip's label differs from the stored value, which the check below expects to be
        // `"ADMIN"`.
        click("অ্যাডমিন")
        click("সদস্য করুন")
        waitGone("সদস্য করুন")
        waitFor("সম্পাদক")
        store {
            // `single` over every committee membership means the appointment made exactly one row.
            val appointed = backend.CommitteeArea.members.single()
            assertEquals(listOf(executive.id, rahim.id, "ADMIN", "সম্পাদক"),
                listOf(appointed.committeeId, appointed.userId, appointed.role, appointed.title))
        }

        // The remove icon is found by its content description, and the next click confirms the
        // removal.
        compose.onNode(hasContentDescription("সরাবে")).performClick()
        click("হ্যাঁ, সরান")
        waitGone("সম্পাদক")
        // Removal deletes the membership row rather than hiding it.
        store { assertTrue(backend.CommitteeArea.members.none()) }
    }
}
