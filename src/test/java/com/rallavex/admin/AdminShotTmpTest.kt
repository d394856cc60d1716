package com.rallavex.admin

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import backend.CommitteeArea
import backend.CommitteeMemberRow
import backend.CommitteeRow
import com.rallavex.AppTest
import com.rallavex.R
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdminShotTmpTest : AppTest() {
    private fun shot(name: String) {
        compose.waitForIdle()
        val bmp = compose.onRoot().captureToImage().asAndroidBitmap()
        File("/tmp/h12-$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun shots() {
        val (me, s) = signInToSamaj(appAdmin = true)
        val committee = CommitteeArea.committees.add(CommitteeRow(s.id, "EXECUTIVE", "কার্যনির্বাহী কমিটি"))
        CommitteeArea.members.add(CommitteeMemberRow(committee.id, me.id, "MEMBER", "সদস্য"))
        click(str(R.string.nav_profile))
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("অ্যাপ অ্যাডমিন পোর্টাল"))
        click("অ্যাপ অ্যাডমিন পোর্টাল")
        waitFor("ব্যবহারকারী")
        shot("portal")
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("CommitteeMember"))
        click("CommitteeMember")
        waitFor("সদস্য")
        shot("table")
        click("সদস্য")
        waitFor(me.name)
        shot("record")
        click(me.name)
        waitFor("করিম")
        Thread.sleep(500)
        shot("picker")
    }
}
