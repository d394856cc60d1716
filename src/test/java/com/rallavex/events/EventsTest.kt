/*
 * Tests of the events screen, run against the in-process backend. Each test seeds users, a samaj
 * and events into the shared Store while holding its lock, signs in, and reaches the events screen
 * through the home's upcoming-event card. It then drives the Compose UI and checks the result both
 * on screen and in EventsArea rows, again under the lock. Start times use the UTC ISO text held in
 * EventRow.startAt, so a time picked in the form can be compared directly with the stored string.
 */
package com.rallavex.events

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import backend.EventRow
import backend.EventsArea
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
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class EventsTest : AppTest() {
    /**
     * Formats an instant as UTC with milliseconds and a literal Z. Fixing the time zone keeps the
     * text independent of the device zone.
     */
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * The Long literal makes the product a Long, so day offsets cannot overflow Int. For example,
     * -10 days is -864,000,000 ms from now.
     */
    private fun daysFromNow(days: Int) = Date(System.currentTimeMillis() + days * 86_400_000L)

    /**
     * Adds a MEETING event whose description repeats its title. Only the title and the start time
     * matter to these tests.
     */
    private fun event(s: SamajRow, title: String, at: Date) =
        EventsArea.events.add(EventRow(samajId = s.id, title = title, description = title, type = "MEETING", startAt = iso.format(at)))

    /** A [role] member of a samaj with the events given; signs in and reaches the home. */
    private fun signInWithEvents(role: String, vararg events: Pair<String, Int>): Pair<UserRow, SamajRow> {
        // All seeding runs under the Store lock, as every other read and write of backend state in
        // these tests does. The samaj is headed by a second user, so the signed-in user holds only
        // [role].
        val (me, s) = synchronized(Store) {
            val me = user("01700000001", "করিম")
            val s = samaj("উত্তরপাড়া সমাজ", user("01700000009", "সভাপতি"))
            member(s, me, role)
            // Each pair is a title and a day offset: a positive offset makes an upcoming event and
            // a negative one a past event. For example, "পুরনো সভা" to -3 is three days ago.
            events.forEach { (title, days) -> event(s, title, daysFromNow(days)) }
            me to s
        }
        // Signing in only after seeding lets the home show the upcoming-event card that openEvents
        // taps.
        signIn(me.phone)
        return me to s
    }

    /** Home's upcoming event card opens the events screen. */
    private fun openEvents(upcomingTitle: String) {
        click(upcomingTitle)
        // Waiting for the screen title keeps the next steps from acting on the home.
        waitFor(str(R.string.events_title))
    }

    /**
     * Opens the hour field, then taps the hour and minute labels in turn. The values are passed as
     * the Bangla-digit labels the picker shows.
     */
    private fun pickTime(hour: String, minute: String) {
        click(str(R.string.form_time_hour))
        click(hour)
        click(minute)
    }

    /**
     * The Save text can sit in more than one node, so only clickable ones are matched and the
     * first is taken.
     */
    private fun save() = compose.onAllNodes(hasText(str(R.string.dialog_save)) and hasClickAction()).onFirst()

    /**
     * The event list is found as the node that offers scroll-to-index.
     */
    private fun list() = compose.onNode(hasScrollToIndexAction())

    /**
     * Checks once, without waiting, whether any node in the unmerged tree carries the text.
     */
    private fun unmerged(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** The extended FAB keeps its text out of the merged tree, so it is found unmerged. */
    private fun fab(text: String) {
        compose.waitUntil(10_000) { unmerged(text) }
        compose.onNode(hasText(text), useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    @Test
    fun createAnEventAndListUpcomingAndPastApart() {
        // One event is upcoming (in 2 days) and two are past (3 and 10 days ago), so the past
        // toggle should count "২".
        val (me, s) = signInWithEvents("COMMITTEE", "ঈদ জামাত" to 2, "পুরনো সভা" to -3, "গত মাহফিল" to -10)
        openEvents("ঈদ জামাত")
        // Past events stay hidden behind the toggle, which counts them.
        waitFor(str(R.string.events_show_past, "২"))
        assertFalse(exists("পুরনো সভা"))

        fab(str(R.string.events_new))
        type("অনুষ্ঠানের নাম", "বার্ষিক সভা")
        click("ওয়াজ মাহফিল")
        // No date is picked, so the form is expected to use today's date, which the stored start
        // time is checked against below.
        pickTime("২৩", "৫৫")
        type("স্থান", "মসজিদ মাঠ")
        save().performClick()

        waitFor("অনুষ্ঠান যোগ হয়েছে")
        waitFor("বার্ষিক সভা")
        // Today at 23:55:00.000 in the default zone. iso.format turns it into UTC text; in a UTC+6
        // zone, for example, it becomes 17:55 the same day.
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 55)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        synchronized(Store) {
            // single fails if the event was saved twice or not at all.
            val row = EventsArea.events.single { it.title == "বার্ষিক সভা" }
            // The type must be WAZ_MAHFIL, chosen by tapping "ওয়াজ মাহফিল". The creator must be
            // the signed-in user, and urgent broadcast stays off.
            assertEquals(listOf(s.id, "WAZ_MAHFIL", "মসজিদ মাঠ", iso.format(at), me.id, false),
                listOf(row.samajId, row.type, row.location, row.startAt, row.createdById, row.isUrgentBroadcast))
        }

        // The snackbar would take the tap meant for the toggle below it.
        waitGone("অনুষ্ঠান যোগ হয়েছে")
        // The toggle can lie past the visible part of the list, so it is scrolled into composition
        // before it is tapped.
        list().performScrollToNode(hasText(str(R.string.events_show_past, "২")))
        click(str(R.string.events_show_past, "২"))
        waitFor(str(R.string.events_hide_past))
        // The past ones show below the toggle once it is on.
        list().performScrollToNode(hasText("পুরনো সভা"))
        // performScrollToNode fails when no node matches, so both past events must now be in the
        // list.
        list().performScrollToNode(hasText("গত মাহফিল"))
    }

    @Test
    fun aMemberWithoutTheEventsRightCannotCreate() {
        // A plain MEMBER lacks the right to create events.
        val (me, s) = signInWithEvents("MEMBER", "ঈদ জামাত" to 2)
        openEvents("ঈদ জামাত")
        // The past count "০" shows the screen has loaded, so the FAB's absence is not checked too
        // early.
        waitFor(str(R.string.events_show_past, "০"))
        assertFalse(unmerged(str(R.string.events_new)))

        // The backend refuses the same member too.
        val token = synchronized(Store) { Store.sessions.entries.first { it.value == me.id }.key }
        // The create call goes straight to the API with a well-formed body, skipping the UI.
        val http = URL(BuildConfig.API_BASE_URL + "samaj/${s.id}/events").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer $token")
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use {
            it.write("""{"title":"সভা","description":"সভা","type":"MEETING","startAt":"2030-01-01T10:00:00.000Z"}""".toByteArray())
        }
        assertEquals(403, http.responseCode)
        // Only the one seeded event exists, so the refused request stored nothing.
        synchronized(Store) { assertEquals(1, EventsArea.events.toList().size) }
    }

    @Test
    fun aBlankTitleOrNoTimeIsNotSaved() {
        signInWithEvents("ADMIN", "ঈদ জামাত" to 2)
        openEvents("ঈদ জামাত")
        fab(str(R.string.events_new))
        type("অনুষ্ঠানের নাম", "বার্ষিক সভা")
        // A title with no time picked keeps Save off.
        save().assertIsNotEnabled()
        pickTime("১৮", "৩০")
        save().assertIsEnabled()
        // Two spaces typed as the title are expected to turn Save off again, even with a time
        // picked.
        type("অনুষ্ঠানের নাম", "  ")
        save().assertIsNotEnabled()
        // The form saved nothing.
        synchronized(Store) { assertEquals(1, EventsArea.events.toList().size) }
    }
}
