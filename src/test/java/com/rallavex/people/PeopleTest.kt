package com.rallavex.people

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import backend.OccupationRow
import backend.Store
import backend.UserOccupationRow
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PeopleTest : AppTest() {
    // The search field is the screen's only text field.
    private fun search(text: String) {
        // Replacement overwrites the whole field, so the second search doesn't append to the
        // first.
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        // The filter has to settle before waitGone checks that the other member has left the list.
        compose.waitForIdle()
    }

    @Test
    fun searchByNameAndByOccupation() {
        val (_, s) = signInToSamaj("MEMBER")
        synchronized(Store) {
            val teacher = Store.occupations.add(OccupationRow("শিক্ষক"))
            val farmer = Store.occupations.add(OccupationRow("কৃষক"))
            // Each member is linked to an occupation so that an occupation name matches in the
            // search.
            member(s, user("01811111111", "রহিম").also { Store.userOccupations.add(UserOccupationRow(it.id, teacher.id)) })
            member(s, user("01822222222", "জামাল").also { Store.userOccupations.add(UserOccupationRow(it.id, farmer.id)) })
        }
        click(str(R.string.nav_people))
        waitFor("জামাল")

        search("রহিম")
        waitGone("জামাল")
        // A name match still shows that member's occupation.
        waitFor("শিক্ষক")

        search("কৃষক")
        waitGone("রহিম")
        waitFor("জামাল")
        // A plain member may not add people.
        assertFalse(exists(hasContentDescription(str(R.string.people_add))))
    }

    @Test
    fun adminAddsMember() {
        val (_, s) = signInToSamaj("ADMIN")
        click(str(R.string.nav_people))
        compose.onNode(hasContentDescription(str(R.string.people_add))).performClick()
        type(str(R.string.people_phone), "01833333333")
        type(str(R.string.people_name), "নতুন সদস্য")
        // The confirm button has the same text as the add icon's description. hasClickAction picks
        // the button, not a title.
        compose.onAllNodes(hasText(str(R.string.people_add)) and hasClickAction()).onFirst().performClick()
        waitFor(str(R.string.people_add_success))
        waitFor("নতুন সদস্য")
        val added = Store.userByPhone("01833333333")!!
        assertEquals("নতুন সদস্য", added.name)
        val membership = Store.members.single { it.userId == added.id }
        assertEquals(s.id, membership.samajId)
        // A member added by an admin is approved at once with the plain MEMBER role.
        assertEquals("APPROVED", membership.status)
        assertEquals("MEMBER", membership.role)
    }
}
