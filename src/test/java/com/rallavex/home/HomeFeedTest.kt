/*
 * Tests of the home tab. Each test seeds posts, comments, mosques, events or members through
 * home's seed lambda before signing in, because the home loads them once as it opens. The tests
 * then drive the feed's reactions, comments, reports and deletes, the janaza announcement, the
 * prayer card and the bottom bar. Results are read back from FeedArea, UploadArea and
 * NotificationArea, with uploaded bytes looked up by the last path segment of the stored URL.
 * Robolectric shadows supply the photo picker's result, the audio permission and the content
 * resolver's bytes.
 */
package com.rallavex.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import backend.CommentRow
import backend.EventRow
import backend.EventsArea
import backend.FeedArea
import backend.MosqueArea
import backend.MosqueRow
import backend.NotificationArea
import backend.PostRow
import backend.SamajRow
import backend.Store
import backend.UploadArea
import backend.UserRow
import com.rallavex.AppTest
import com.rallavex.R
import com.rallavex.data.model.Mosque
import com.rallavex.prayer.PrayerSchedule
import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeFeedTest : AppTest() {
    /**
     * As signInToSamaj, with [seed] run before the sign-in: the home loads its feed, mosque and events
     * once, as it opens.
     */
    private fun home(role: String = "ADMIN", seed: (UserRow, SamajRow) -> Unit = { _, _ -> }): Pair<UserRow, SamajRow> {
        val me = user("01700000001", "করিম")
        // As ADMIN, the user heads the samaj himself. Any other role joins a samaj headed by
        // সভাপতি, whom later seeds find by that name.
        val s = if (role == "ADMIN") samaj("উত্তরপাড়া সমাজ", me)
        else samaj("উত্তরপাড়া সমাজ", user("01700000009", "সভাপতি")).also { member(it, me, role) }
        // The seed runs under the Store lock, after the samaj exists and before sign-in.
        synchronized(Store) { seed(me, s) }
        signIn(me.phone)
        waitFor(str(R.string.nav_home))
        return me to s
    }

    /**
     * The content is the title followed by " — বিস্তারিত". createdAt is set after construction and
     * decides the feed order; it defaults to a fixed time.
     */
    private fun post(s: SamajRow, author: UserRow, title: String, createdAt: String = "2025-01-01T10:00:00.000Z", images: List<String> = emptyList()) =
        FeedArea.posts.add(PostRow(s.id, author.id, title, "$title — বিস্তারিত", imageUrls = images).also { it.createdAt = createdAt })

    /**
     * Picks the first clickable node with the text, since the same text can also appear as a plain
     * label.
     */
    private fun button(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onFirst()

    private fun clickIcon(description: String, index: Int = 0) {
        compose.waitUntil(10_000) { exists(hasContentDescription(description)) }
        // index selects among icons sharing one description, such as the menus of two posts.
        compose.onAllNodes(hasContentDescription(description))[index].performClick()
        compose.waitForIdle()
    }

    /** Scrolls the feed until the node [matcher] finds is on screen. */
    private fun scrollTo(matcher: SemanticsMatcher) {
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(matcher)
        compose.waitForIdle()
    }

    /**
     * This is the top edge in root coordinates, so a smaller value is higher on screen.
     */
    private fun top(text: String) = compose.onAllNodes(hasText(text)).onFirst().fetchSemanticsNode().boundsInRoot.top

    @Test
    fun theFeedListsTheSamajPostsNewestFirstWithAuthorAndPhoto() {
        home { _, s ->
            val rahim = user("01700000002", "রহিম").also { member(s, it) }
            post(s, rahim, "পুরনো খবর", "2025-01-01T10:00:00.000Z")
            // Only the newer post has a photo. The test checks the photo node's description, not
            // the loaded image.
            post(s, rahim, "নতুন খবর", "2025-02-01T10:00:00.000Z", images = listOf("http://127.0.0.1/files/x.jpg"))
            val other = samaj("অন্য সমাজ", user("01700000003", "বাইরের"))
            // The other samaj's head is found by name, since samaj() returns only the samaj.
            post(other, Store.users.first { it.name == "বাইরের" }, "অন্য সমাজের খবর")
        }
        waitFor("নতুন খবর")
        assertTrue(exists(hasContentDescription("পোস্টের ছবি")))
        // Scrolled just far enough for the older post, the newer one is still there, above it.
        scrollTo(hasText("পুরনো খবর"))
        // The newer post sits above the older one.
        assertTrue(top("নতুন খবর") < top("পুরনো খবর"))
        assertTrue(exists("রহিম"))
        // Posts of another samaj stay out of this feed.
        assertFalse(exists("অন্য সমাজের খবর"))
    }

    @Test
    fun createAPostWithTitleTextAndPhoto() {
        val (me, s) = home()
        clickIcon(str(R.string.cd_new_post))
        // Without its text the post cannot be sent.
        type(str(R.string.post_title_hint), "রাস্তা মেরামত")
        // A title without text keeps Submit off.
        button(str(R.string.post_submit)).assertIsNotEnabled()
        type(str(R.string.post_content_hint), "আগামী শুক্রবার রাস্তার কাজ হবে")

        // The system photo picker answers with a picked image.
        val photo = Uri.parse("content://com.rallavex.test/road.jpg")
        // Reading the picked URI yields the bytes 7, 8, 9.
        shadowOf(compose.activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(byteArrayOf(7, 8, 9)) }
        click(str(R.string.post_add_photo))
        val activity = shadowOf(compose.activity)
        val pick = activity.nextStartedActivityForResult
        // The picker was started for a result, and the result hands back the registered URI.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        compose.waitForIdle()
        button(str(R.string.post_submit)).performClick()

        waitFor("পোস্ট প্রকাশ হয়েছে")
        waitFor("আগামী শুক্রবার রাস্তার কাজ হবে")
        val p = FeedArea.posts.single()
        assertEquals(listOf(s.id, me.id, "রাস্তা মেরামত", "আগামী শুক্রবার রাস্তার কাজ হবে", "ISSUE"),
            listOf(p.samajId, p.authorId, p.title, p.content, p.category))
        // The upload stored under the image URL's file name holds exactly the picked bytes.
        assertArrayEquals(byteArrayOf(7, 8, 9), UploadArea.files.getValue(p.imageUrls.single().substringAfterLast('/')).bytes)
    }

    @Test
    fun reactAndUndoThenCommentAndVoiceComment() {
        // Filled inside the seed, so the comments below can be matched to the post.
        var postId = ""
        val (me, _) = home(role = "MEMBER") { _, s ->
            postId = post(s, Store.users.first { it.name == "সভাপতি" }, "মসজিদের নতুন ছাদ").id
        }
        waitFor("মসজিদের নতুন ছাদ")

        clickIcon("সমর্থন")
        // Waits for both the backend row and the on-screen count "১".
        compose.waitUntil(10_000) { FeedArea.reactions.any() && exists("১") }
        assertEquals(listOf(me.id to "SUPPORT"), FeedArea.reactions.map { it.userId to it.type })
        // The same reaction again takes it back.
        clickIcon("সমর্থন")
        // Undoing the reaction removes the row and the count.
        compose.waitUntil(10_000) { FeedArea.reactions.none() && !exists("১") }

        type("মন্তব্য লিখুন", "খুব ভালো উদ্যোগ")
        clickIcon("মন্তব্য পাঠান")
        waitFor("খুব ভালো উদ্যোগ")
        // The text comment is tied to the post and the signed-in author.
        assertEquals(listOf(Triple(postId, me.id, "খুব ভালো উদ্যোগ")), FeedArea.comments.map { Triple(it.postId, it.authorId, it.content) })

        // Voice: the app records with MediaRecorder into a file in its cache. Robolectric's recorder
        // writes nothing, so the test puts the "recorded" bytes into that file before the stop tap.
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        scrollTo(hasContentDescription("ভয়েস মন্তব্য"))
        clickIcon("ভয়েস মন্তব্য")
        waitFor(hasContentDescription("রেকর্ড থামান"))
        // The single "voice" file in the cache is the recorder's output, filled before stopping so
        // the upload has bytes.
        compose.activity.cacheDir.listFiles { f -> f.name.startsWith("voice") }!!.single().writeBytes(byteArrayOf(1, 2, 3, 4))
        clickIcon("রেকর্ড থামান")
        waitFor("ভয়েস মন্তব্য শুনুন")
        val voice = FeedArea.comments.single { it.audioUrl != null }
        // The voice comment carries an audio URL and empty text.
        assertEquals(listOf(postId, me.id, ""), listOf(voice.postId, voice.authorId, voice.content))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), UploadArea.files.getValue(voice.audioUrl!!.substringAfterLast('/')).bytes)
    }

    @Test
    fun reportOthersPostAndCommentDeleteOwnPostAndComment() {
        // These are assigned inside the seed lambda, which runs before they are read.
        lateinit var theirs: PostRow
        lateinit var theirComment: CommentRow
        lateinit var mine: PostRow
        lateinit var myComment: CommentRow
        val (me, _) = home(role = "MEMBER") { me, s ->
            val head = Store.users.first { it.name == "সভাপতি" }
            mine = post(s, me, "আমার পোস্ট", "2025-01-01T10:00:00.000Z")
            // The later createdAt puts their post first in the feed.
            theirs = post(s, head, "অন্যের পোস্ট", "2025-02-01T10:00:00.000Z")
            theirComment = FeedArea.comments.add(CommentRow(theirs.id, head.id, "অন্যের মন্তব্য"))
            // Both comments are on their post.
            myComment = FeedArea.comments.add(CommentRow(theirs.id, me.id, "আমার মন্তব্য"))
        }
        waitFor("অন্যের পোস্ট")
        // A plain member may not announce a janaza.
        assertFalse(exists(str(R.string.janaza_btn)))

        // The newer post (theirs) is first: its menu offers report, not delete.
        clickIcon(str(R.string.post_more_options), 0)
        waitFor(str(R.string.report_title))
        assertFalse(exists(str(R.string.delete_post)))
        click(str(R.string.report_title))
        type("কারণ", "ভুল তথ্য")
        // The report title labels both the menu item and the dialog's send button, so it is
        // clicked twice.
        click(str(R.string.report_title))
        waitFor("রিপোর্ট পাঠানো হয়েছে")
        val postReport = FeedArea.reports.single()
        assertEquals(listOf("POST", theirs.id, me.id, "ভুল তথ্য"),
            listOf(postReport.targetType, postReport.targetId, postReport.reporterId, postReport.reason))

        waitGone("রিপোর্ট পাঠানো হয়েছে")

        // Only others' comments can be reported, and only one's own deleted.
        assertEquals(1, compose.onAllNodes(hasContentDescription("মন্তব্য রিপোর্ট করুন")).fetchSemanticsNodes().size)
        clickIcon("মন্তব্য রিপোর্ট করুন")
        type("কারণ", "অশোভন ভাষা")
        click(str(R.string.report_title))
        // The second report is waited for in FeedArea.
        compose.waitUntil(10_000) { FeedArea.reports.count() == 2 }
        // The confirmation snackbar covers the lower part of the feed while it shows.
        waitGone("রিপোর্ট পাঠানো হয়েছে")
        val commentReport = FeedArea.reports.last()
        assertEquals(listOf("COMMENT", theirComment.id, "অশোভন ভাষা"),
            listOf(commentReport.targetType, commentReport.targetId, commentReport.reason))

        // The only delete icon is on the user's own comment.
        assertEquals(1, compose.onAllNodes(hasContentDescription(str(R.string.comment_delete))).fetchSemanticsNodes().size)
        scrollTo(hasContentDescription(str(R.string.comment_delete)))
        clickIcon(str(R.string.comment_delete))
        // The second click confirms the delete.
        click(str(R.string.comment_delete))
        waitGone("আমার মন্তব্য")
        // Comments are looked up by id; the deleted one is gone and the other stays.
        assertNull(FeedArea.comments[myComment.id])
        assertTrue(FeedArea.comments[theirComment.id] != null)

        // One's own post (the older, last one): delete, not report.
        scrollTo(hasText("আমার পোস্ট"))
        // The last menu belongs to the older post, which is the user's own.
        compose.onAllNodes(hasContentDescription(str(R.string.post_more_options))).onLast().performClick()
        waitFor(str(R.string.delete_post))
        assertFalse(exists(str(R.string.report_title)))
        click(str(R.string.delete_post))
        // post_delete confirms the deletion.
        click(str(R.string.post_delete))
        waitGone("আমার পোস্ট")
        assertNull(FeedArea.posts[mine.id])
        assertTrue(FeedArea.posts[theirs.id] != null)
    }

    @Test
    fun janazaAnnouncementByAUserAllowedToPostIt() {
        lateinit var other: UserRow
        val (me, s) = home(role = "ADMIN") { _, s ->
            other = user("01811111111", "রহিম").also { member(s, it) }
            // This member is still PENDING, so no notification is expected for them.
            member(s, user("01822222222", "সালাম"), status = "PENDING")
        }
        click(str(R.string.janaza_btn))
        waitFor(str(R.string.janaza_title))
        // The whole line typed into the name field becomes the post's content.
        type("মরহুমের নাম", "মরহুম আব্দুল হক, আসরের পর ঈদগাহ মাঠে")
        click(str(R.string.janaza_send))
        compose.waitUntil(10_000) { FeedArea.posts.any() }
        waitFor("মরহুম আব্দুল হক, আসরের পর ঈদগাহ মাঠে")
        val p = FeedArea.posts.single()
        // The title is fixed, and the category is JANAZA.
        assertEquals(listOf(s.id, me.id, "জানাজার ঘোষণা", "JANAZA"), listOf(p.samajId, p.authorId, p.title, p.category))
        // Only the other approved member is told (not the pending one, not the author), with the post's title and text.
        val sent = synchronized(Store) { NotificationArea.notifications.map { listOf(it.userId, it.title, it.body) } }
        assertEquals(listOf(listOf(other.id, p.title, p.content)), sent)
    }

    @Test
    fun thePrayerCardShowsTheSelectedMosquesNextJamaatAndTheUpcomingEventShows() {
        lateinit var m: MosqueRow
        home { _, s ->
            MosqueArea.mosques.add(MosqueRow(samajId = s.id, name = "জামে মসজিদ", fajrJamaat = "05:10"))
            m = MosqueArea.mosques.add(
                MosqueRow(
                    samajId = s.id, name = "বায়তুল আমান মসজিদ", fajrJamaat = "05:00", dhuhrJamaat = "13:15",
                    asrJamaat = "16:30", maghribJamaat = "18:05", ishaJamaat = "23:58", jummaJamaat = "13:30",
                ),
            )
            // The user picked the second mosque on the mosque screen.
            compose.activity.getSharedPreferences("prayer_prefs", Context.MODE_PRIVATE).edit()
                .putString("mosque_id", m.id).commit()
            EventsArea.events.add(EventRow(s.id, "বার্ষিক সভা", "সবার উপস্থিতি কাম্য", "MEETING", startAt = "2099-01-01T10:00:00.000Z"))
            // One event lies far in the future and one far in the past. Only the future one
            // belongs on the card.
            EventsArea.events.add(EventRow(s.id, "পুরনো সভা", "শেষ", "MEETING", startAt = "2001-01-01T10:00:00.000Z"))
        }
        waitFor("বায়তুল আমান মসজিদ")
        assertFalse(exists("জামে মসজিদ"))
        // The expected line is computed with the same PrayerSchedule.nextToday from the selected
        // mosque's times, so the test holds at any hour. A null result means all of today's
        // jamaats are over.
        val next = PrayerSchedule.nextToday(
            Mosque(m.id, m.name, fajrJamaat = m.fajrJamaat, dhuhrJamaat = m.dhuhrJamaat, asrJamaat = m.asrJamaat,
                maghribJamaat = m.maghribJamaat, ishaJamaat = m.ishaJamaat, jummaJamaat = m.jummaJamaat),
        )
        waitFor(next?.let { "পরবর্তী জামাত: ${it.prayer.bangla} ${it.display}" } ?: "আজকের সব জামাত শেষ")
        waitFor(str(R.string.events_upcoming))
        waitFor("বার্ষিক সভা")
        assertFalse(exists("পুরনো সভা"))
    }

    @Test
    fun withoutAMosqueTheCardAsksForOne() {
        home()
        waitFor(str(R.string.mosque_missing_times_title))
        // Nothing is seeded, so there is no upcoming-events section either.
        assertFalse(exists(str(R.string.events_upcoming)))
    }

    @Test
    fun theBottomBarSwitchesTabsAndTheHomeOpensMosqueBloodAndEvents() {
        home { _, s -> EventsArea.events.add(EventRow(s.id, "বার্ষিক সভা", "সবার উপস্থিতি কাম্য", "MEETING", startAt = "2099-01-01T10:00:00.000Z")) }
        waitFor("বার্ষিক সভা")
        // Visits four tabs and ends back on home.
        for (tab in listOf(R.string.nav_projects, R.string.nav_people, R.string.nav_notifications, R.string.nav_profile, R.string.nav_home)) {
            val item = hasText(str(tab)) and isSelectable()
            compose.onNode(item).performClick()
            // Waits until the tapped tab reports itself selected.
            compose.waitUntil(10_000) { compose.onAllNodes(item and isSelected()).fetchSemanticsNodes().isNotEmpty() }
            // Only the home tab has the feed's new-post action.
            compose.waitUntil(10_000) { exists(hasContentDescription(str(R.string.cd_new_post))) == (tab == R.string.nav_home) }
        }

        fun back() {
            // Back is pressed on the UI thread, and the home is known by its event card.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            waitFor("বার্ষিক সভা")
        }
        click(str(R.string.mosque_missing_times_title), substring = true)
        waitFor("মসজিদ ও জামাত")
        back()
        clickIcon(str(R.string.blood_feature_title))
        waitFor(str(R.string.blood_title))
        back()
        click("বার্ষিক সভা")
        waitFor(str(R.string.events_title))
        // The events screen replaces the bottom bar, so the home tab label is gone.
        assertFalse(exists(str(R.string.nav_home)))
    }
}
