package com.rallavex.samaj

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SamajAreaTest : AppTest() {
    private fun openMembers() {
        click(str(R.string.nav_profile))
        compose.waitUntil(10_000) { exists(hasScrollToIndexAction()) }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(str(R.string.profile_my_samaj)))
        click(str(R.string.profile_my_samaj))
    }

    @Test
    fun setCircleAreaFromALocationAndRadius() {
        // The samaj's centre is known but no area is marked yet. (The "my location" fix cannot
        // be used here: moving the map camera to it needs the Maps SDK, which Robolectric lacks.)
        val s = samaj("উত্তরপাড়া সমাজ", user("01700000001", "করিম")).apply {
            // The centre is written on the stored row after it is made; the saved area must keep
            // it (see the asserts).
            latitude = 24.3636
            longitude = 88.6241
        }
        signIn("01700000001")
        openMembers()
        click("মানচিত্রে মার্ক করুন")
        waitFor("এলাকা নির্ধারণ")
        // The radius slider, from 500 m to 1200 m.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1200f) }
        // 1200 m reads as 1.2 km.
        waitFor("এলাকার ব্যাসার্ধ: ১.২ কিমি")
        click("এলাকা সংরক্ষণ করুন")

        // Back on the members screen, the saved area reads back: the card offers to re-mark it,
        // and the area screen reopens on the saved circle.
        click("এলাকা পুনরায় চিহ্নিত করুন")
        waitFor("এলাকার ব্যাসার্ধ: ১.২ কিমি")
        val saved = Store.samaj.find(s.id)
        assertEquals(24.3636, saved.latitude!!, 1e-9)
        assertEquals(88.6241, saved.longitude!!, 1e-9)
        assertEquals(1200, saved.areaRadiusMeters)
        // A circle area stores no polygon; orEmpty lets a null list pass as empty.
        assertTrue(saved.areaPolygon.orEmpty().isEmpty())
    }
}
