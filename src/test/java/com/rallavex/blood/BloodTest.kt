/*
 * Tests the blood-request feature through the real screens. A member creates a request and the
 * backend notifies matching donors; another member answers; the owner sees the answer and closes
 * requests; the call button dials; and sending stays disabled until a place and a time are set.
 * Rows are seeded into Store and BloodArea, and read back after the UI settles, inside
 * synchronized(Store). The helpers open the feature, pick a time from the hour and minute menus,
 * and reach the extended FAB through the unmerged tree.
 */
package com.rallavex.blood

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import backend.BloodArea
import backend.BloodRequestRow
import backend.NotificationArea
import backend.SamajRow
import backend.Store
import backend.UserRow
import com.rallavex.AppTest
import com.rallavex.BuildConfig
import com.rallavex.R
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BloodTest : AppTest() {
    /**
     * Seeds a request for one unit with a fixed future time and contact phone.
     * callDialsTheContactPhone relies on that phone.
     */
    private fun request(s: SamajRow, owner: UserRow, group: String = "O+", hospital: String = "সদর হাসপাতাল") =
        synchronized(Store) {
            BloodArea.requests.add(
                BloodRequestRow(
                    samajId = s.id,
                    requesterId = owner.id,
                    bloodGroup = group,
                    units = 1,
                    hospital = hospital,
                    neededAt = "2030-01-01T04:00:00.000Z",
                    contactPhone = "01799999999",
                ),
            )
        }

    private fun openBlood() {
        // Opens the feature from its entry, found by content description, then waits for the blood
        // screen's title.
        compose.onNode(hasContentDescription(str(R.string.blood_feature_title))).performClick()
        compose.waitForIdle()
        waitFor(str(R.string.blood_title))
    }

    /** Picks hour and minute in the HourMinuteField (Bangla digits, as its menus show them). */
    private fun pickTime(hour: String, minute: String) {
        // Opens the hour menu; the minute is picked from the menu that follows. Both values are
        // matched as shown, in Bangla digits.
        click(str(R.string.form_time_hour))
        click(hour)
        click(minute)
    }

    /**
     * Text plus a click action picks the button, not a label with the same words.
     */
    private fun button(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst()

    private fun unmerged(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The extended FAB keeps its text out of the merged tree, so it is found unmerged. */
    private fun fab(text: String) {
        compose.waitUntil(10_000) { unmerged(text) }
        compose.onNode(hasText(text), useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    @Test
    fun createListsTheRequestAndTellsHowManyWereNotified() {
        val (me, s) = signInToSamaj(role = "MEMBER")
        synchronized(Store) {
            // Two B+ members, one of them opted out of donating, and one A+ member. Only the first
            // should be notified.
            member(s, user("01811111111", "রহিম").apply { bloodGroup = "B+" })
            member(s, user("01822222222", "সালাম").apply { bloodGroup = "B+"; bloodDonorOptOut = true })
            member(s, user("01833333333", "জামাল").apply { bloodGroup = "A+" })
        }
        openBlood()
        fab(str(R.string.blood_new))
        click("B+")
        // Raises the units from the default 1 to 2, shown later as two bags.
        compose.onNode(hasContentDescription("বেশি")).performClick()
        type("হাসপাতাল / স্থান", "ঢাকা মেডিকেল")
        click("আগামীকাল")
        pickTime("০৯", "৩০")
        type("রোগীর তথ্য (ঐচ্ছিক)", "অপারেশন")
        click("সবাইকে জানান")

        // Of the two B+ members one opted out, so one donor is told.
        waitFor("১ জন রক্তদাতাকে জানানো হয়েছে")
        waitFor("ঢাকা মেডিকেল")
        assertTrue(exists("B+"))
        assertTrue(exists("২ ব্যাগ"))
        assertTrue(exists("· ০৯:৩০", substring = true))

        // Tomorrow at 09:30 local time with seconds and milliseconds zeroed, then formatted in UTC
        // with a literal Z. For example, in UTC+6, 09:30 local becomes 03:30 UTC on the same day.
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 30)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(tomorrow)
        synchronized(Store) {
            val row = BloodArea.requests.single()
            // Checks the row's fields in one list. The contact phone equals the requester's phone,
            // and the status is OPEN.
            assertEquals(listOf("B+", 2, "ঢাকা মেডিকেল", iso, "অপারেশন", me.phone, me.id, "OPEN"),
                listOf(row.bloodGroup, row.units, row.hospital, row.neededAt, row.patientInfo, row.contactPhone, row.requesterId, row.status))
            // Exactly one notification, to the B+ member who did not opt out.
            assertEquals(listOf("রহিম"), NotificationArea.notifications.map { Store.users.find(it.userId).name })
        }
    }

    @Test
    fun aMemberAnswersICanGive() {
        val (me, s) = signInToSamaj(role = "MEMBER")
        val owner = synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } }
        val req = request(s, owner)
        openBlood()
        waitFor("সদর হাসপাতাল")
        click(str(R.string.blood_i_can_give))

        waitFor("আপনার সাড়া পাঠানো হয়েছে")
        // The button turns disabled once the answer is recorded. runCatching turns a failed
        // assertion into a retry until 5 seconds pass.
        compose.waitUntil(5_000) {
            runCatching { button(str(R.string.blood_i_can_give)).assertIsNotEnabled() }.isSuccess
        }
        synchronized(Store) {
            assertEquals(listOf(me.id), BloodArea.responses.filter { it.requestId == req.id }.map { it.donorId })
            // Only the request's owner is notified of the answer.
            assertEquals(listOf(owner.id), NotificationArea.notifications.map { it.userId })
        }
    }

    @Test
    fun theOwnerSeesTheAnswerAndMarksFulfilledOrCancels() {
        val (me, s) = signInToSamaj(role = "MEMBER")
        val donor = synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } }
        val first = request(s, me, hospital = "সদর হাসপাতাল")
        val second = request(s, me, hospital = "জেলা হাসপাতাল")
        // The donor's side goes through the backend's own endpoint, with the donor's session.
        synchronized(Store) { Store.sessions["donor-token"] = donor.id }
        // API_BASE_URL is used as a plain prefix, so it must end with a slash.
        val http = URL(BuildConfig.API_BASE_URL + "blood-requests/${first.id}/respond").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.setRequestProperty("Authorization", "Bearer donor-token")
        // A 200 shows the answer is stored before the owner's screen loads.
        assertEquals(200, http.responseCode)

        openBlood()
        waitFor("সাড়া দিয়েছেন: রহিম · 01811111111")
        // The owner has no "I can give" on their own requests.
        assertTrue(!exists(str(R.string.blood_i_can_give)))

        // The list is newest first: the second request's buttons come first.
        button("বাতিল করুন").performClick()
        // Cancelling removes the second request from the list, so the first fulfilled button now
        // belongs to the first request.
        waitGone("জেলা হাসপাতাল")
        button(str(R.string.blood_fulfilled)).performClick()
        waitGone("সদর হাসপাতাল")
        synchronized(Store) {
            assertEquals("FULFILLED", BloodArea.requests.find(first.id).status)
            assertEquals("CANCELLED", BloodArea.requests.find(second.id).status)
        }
    }

    @Test
    fun callDialsTheContactPhone() {
        val (_, s) = signInToSamaj(role = "MEMBER")
        request(s, synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } })
        openBlood()
        waitFor("সদর হাসপাতাল")
        compose.onNode(hasContentDescription("ফোন করুন")).performClick()
        compose.waitForIdle()

        // Robolectric records started activities instead of running them. The dial intent carries
        // the seeded contact phone.
        val intent = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:01799999999", intent.data.toString())
    }

    @Test
    fun withoutAPlaceOrATimeTheRequestIsNotSent() {
        signInToSamaj(role = "MEMBER")
        openBlood()
        fab(str(R.string.blood_new))
        click("A+")
        type("হাসপাতাল / স্থান", "ঢাকা মেডিকেল")
        // With a place but no time, sending is disabled. A place of only a space disables it again
        // once a time is set.
        button("সবাইকে জানান").assertIsNotEnabled()
        pickTime("১০", "৪৫")
        button("সবাইকে জানান").assertIsEnabled()
        type("হাসপাতাল / স্থান", " ")
        button("সবাইকে জানান").assertIsNotEnabled()
        // Nothing reached the backend.
        synchronized(Store) { assertTrue(BloodArea.requests.toList().isEmpty()) }
    }
}
