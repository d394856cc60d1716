/*
 * Tests the projects screens on Robolectric: creating with input checks, a create the backend
 * refuses, editing and deleting, roles and tasks, pledges, and ledger income with a receipt photo
 * and a shared receipt image. Rows are seeded directly into `ProjectsArea` by `project`, then
 * `openProject` goes through the projects tab into the project's detail. Each action is checked
 * both by the text it produces and by the `ProjectsArea` or `UploadArea` rows it leaves. System
 * pickers and share sheets are answered or caught through Robolectric's activity shadow, with no
 * real app launched.
 */
package com.rallavex.projects

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import backend.ProjectRow
import backend.ProjectsArea
import backend.SamajRow
import backend.Store
import backend.UploadArea
import com.rallavex.AppTest
import com.rallavex.R
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProjectsTest : AppTest() {
    /**
     * Adds one project for `samaj`, with a target of 50000 and the title that `openProject`
     * clicks, and returns the added row. Tests later read fields of this row to see edits.
     */
    private fun project(samaj: SamajRow): ProjectRow =
        ProjectsArea.projects.add(ProjectRow(samaj.id, "মসজিদের ছাদ", "ছাদ ঢালাইয়ের খরচ", targetAmount = 50000.0))

    private fun openProject() {
        click(str(R.string.nav_projects))
        click("মসজিদের ছাদ")
        // The collected-amount label marks the detail screen as loaded.
        waitFor(str(R.string.project_collected))
    }

    private fun clickButton(text: String) {
        // The same text can also sit on non-clickable nodes such as a title. Keeping only
        // clickable matches and taking the first avoids the failure a single-node lookup would hit
        // on several matches.
        waitFor(hasText(text) and hasClickAction())
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()
        compose.waitForIdle()
    }

    // Robolectric's screen (320x470 dp) cuts off the lower part of the taller dialogs; their
    // controls are pressed through their click action.
    private fun press(text: String) {
        waitFor(hasText(text) and hasClickAction())
        // `performSemanticsAction(OnClick)` calls the node's click handler directly. It therefore
        // works when the node is cut off below the screen, where `performClick`'s injected touch
        // would fall outside the window.
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    private fun back() {
        // Back is dispatched on the UI thread through the activity's back dispatcher.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    @Test
    fun createAProjectBlankTitleOrNonNumberTargetRefused() {
        val (me, samaj) = signInToSamaj()
        click(str(R.string.nav_projects))
        waitFor("এখনো কোনো প্রকল্প নেই")
        compose.onNodeWithContentDescription("নতুন প্রকল্প").performClick()
        // This matcher is reused to read the Save button's enabled state after each change.
        val save = hasText(str(R.string.dialog_save)) and hasClickAction()
        type(str(R.string.project_title), "মসজিদের ছাদ")
        // A target that is not a number shows an error and keeps Save disabled.
        type(str(R.string.target_amount), "পঞ্চাশ হাজার")
        waitFor("শুধু সংখ্যা লিখুন")
        compose.onNode(save).assertIsNotEnabled()
        type(str(R.string.target_amount), "50000")
        // A valid number with a title of spaces only also keeps Save disabled, so both fields must
        // be valid.
        type(str(R.string.project_title), "   ")
        compose.onNode(save).assertIsNotEnabled()
        type(str(R.string.project_title), "মসজিদের ছাদ")
        type(str(R.string.project_description), "ছাদ ঢালাইয়ের খরচ")
        compose.onNode(save).assertIsEnabled().performClick()
        // Amounts are shown in Bengali digits, so 0 collected of 50000 reads as `৳০ / লক্ষ্য
        // ৳৫০০০০`.
        waitFor("সংগৃহীত ৳০ / লক্ষ্য ৳৫০০০০")
        assertTrue(exists("মসজিদের ছাদ"))
        // The project is recorded as created by the signed-in user.
        val p = ProjectsArea.projects.single()
        assertEquals(listOf(samaj.id, "মসজিদের ছাদ", "ছাদ ঢালাইয়ের খরচ", 50000.0, me.id),
            listOf(p.samajId, p.title, p.description, p.targetAmount, p.createdById))
    }

    @Test
    fun aCreateTheServerRefusesShowsItsError() {
        // A `COMMITTEE` member can open the create dialog.
        val (me, _) = signInToSamaj(role = "COMMITTEE")
        click(str(R.string.nav_projects))
        waitFor("এখনো কোনো প্রকল্প নেই")
        compose.onNodeWithContentDescription("নতুন প্রকল্প").performClick()
        type(str(R.string.project_title), "মসজিদের ছাদ")
        type(str(R.string.target_amount), "50000")
        // An admin makes this committee member a plain member while the dialog is open.
        synchronized(Store) { Store.members.single { it.userId == me.id }.role = "MEMBER" }
        click(str(R.string.dialog_save))
        waitFor("এই কাজের অনুমতি আপনার নেই")
        assertTrue(ProjectsArea.projects.none())
    }

    @Test
    fun editAndDeleteAProject() {
        val (_, samaj) = signInToSamaj()
        val p = project(samaj)
        openProject()
        // The overflow menu has only an icon, found by the `"more"` description.
        compose.onNodeWithContentDescription("more").performClick()
        click(str(R.string.edit))
        type(str(R.string.project_title), "মসজিদের নতুন ছাদ")
        type(str(R.string.target_amount), "60000")
        // The status choice can be cut off below the screen, so it is pressed through its click
        // action.
        press(str(R.string.project_status_ongoing))
        click(str(R.string.save))
        waitGone(str(R.string.edit_project))
        waitFor("মসজিদের নতুন ছাদ")
        // The status is polled because the row may be updated after the new title is already
        // drawn.
        compose.waitUntil(5_000) { p.status == "ONGOING" }
        assertEquals("মসজিদের নতুন ছাদ" to 60000.0, p.title to p.targetAmount)

        compose.onNodeWithContentDescription("more").performClick()
        click(str(R.string.delete))
        waitFor(str(R.string.confirm_delete))
        clickButton(str(R.string.delete))
        waitFor("এখনো কোনো প্রকল্প নেই")
        assertTrue(ProjectsArea.projects.none())
    }

    @Test
    fun assignARoleThenAddATaskAndMoveItToDone() {
        val (_, samaj) = signInToSamaj()
        // A second member gives the role and task pickers someone to choose.
        val rahim = user("01700000002", "রহিম")
        member(samaj, rahim)
        val p = project(samaj)
        openProject()

        compose.onNodeWithContentDescription("add").performClick()
        click("সদস্য")
        click("রহিম")
        click("কোষাধ্যক্ষ")
        click(str(R.string.dialog_save))
        waitFor("কোষাধ্যক্ষ")
        val role = ProjectsArea.roles.single()
        // The role row stores the chosen label text itself as `roleTitle`.
        assertEquals(listOf(p.id, rahim.id, "কোষাধ্যক্ষ"), listOf(role.projectId, role.userId, role.roleTitle))

        click(str(R.string.project_tasks))
        waitFor(str(R.string.task_empty))
        compose.onNodeWithContentDescription("add").performClick()
        type("কী করতে হবে", "চেয়ার কেনা")
        click("কে করবেন")
        click("রহিম")
        click("যোগ করুন")
        waitFor("দায়িত্বে: রহিম")
        val task = ProjectsArea.tasks.single()
        // A new task starts as `PENDING` and is assigned to the chosen member.
        assertEquals(listOf("চেয়ার কেনা", rahim.id, "PENDING"), listOf(task.title, task.assignedToId, task.status))

        // The task moves `PENDING` → `IN_PROGRESS` → `DONE`. The done button leaves the screen
        // once the task is done, and the stored status is polled for up to 5 s.
        click("শুরু করুন")
        waitFor("চলছে")
        assertEquals("IN_PROGRESS", task.status)
        click("শেষ হয়েছে")
        waitGone("শেষ হয়েছে")
        compose.waitUntil(5_000) { task.status == "DONE" }
    }

    @Test
    fun aMemberPledgesAndTheTotalsChange() {
        // Here the role is passed by position, so the pledging user is a plain member.
        val (me, samaj) = signInToSamaj("MEMBER")
        project(samaj)
        click(str(R.string.nav_projects))
        // The list card shows a pledge total of 0 before any pledge.
        waitFor("অঙ্গীকার ৳০")
        openProject()
        click(str(R.string.project_pledges))
        waitFor(str(R.string.pledge_empty))
        compose.onNodeWithContentDescription("add").performClick()
        // The preset amount chip fills in 1000.
        click("৳১০০০")
        clickButton(str(R.string.pledge))
        // Pledge progress is drawn as paid over pledged in ASCII digits, so a fresh 1000 pledge
        // reads `0 / 1000`.
        waitFor("0 / 1000")
        val pledge = ProjectsArea.pledges.single()
        assertEquals(listOf(me.id, 1000.0, 0.0), listOf(pledge.userId, pledge.pledgedAmount, pledge.paidAmount))

        back()
        // Back on the list, the card's pledge total has risen to 1000.
        waitFor("অঙ্গীকার ৳১০০০")
    }

    @Test
    fun addALedgerEntryWithAReceiptPhotoAndShareItsReceipt() {
        val (me, samaj) = signInToSamaj()
        val rahim = user("01700000002", "রহিম")
        member(samaj, rahim)
        val p = project(samaj)
        openProject()
        click(str(R.string.project_ledger))

        // The system photo picker answers with a picked image.
        val photo = Uri.parse("content://com.rallavex.test/receipt.jpg")
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric's content resolver answers any read of `photo` with three bytes, standing in
        // for the picked image's contents.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(byteArrayOf(1, 2, 3)) }
        compose.onNodeWithContentDescription("add").performClick()
        click("কার কাছ থেকে (ঐচ্ছিক)")
        click("রহিম")
        type("টাকার পরিমাণ", "2000")
        type("বিবরণ", "ইট কেনার দান")
        press(str(R.string.ledger_add_receipt_photo))
        val activity = shadowOf(compose.activity)
        // The receipt-photo button starts the system picker for a result. Robolectric records the
        // start rather than launching it.
        val pick = activity.nextStartedActivityForResult
        // Feeding `RESULT_OK` with the photo's `Uri` back to the activity acts as though the user
        // picked it.
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        compose.waitForIdle()
        click(str(R.string.dialog_save))

        // Income opens its receipt straight away.
        waitFor("রশিদ নং #০০০০১")
        waitFor("৳২০০০")
        waitFor("রহিম · 01700000002")
        val entry = ProjectsArea.ledger.single()
        // The entry is income from the chosen member, recorded by the signed-in user, with receipt
        // number 1.
        assertEquals(listOf(p.id, "INCOME", 2000.0, rahim.id, me.id, 1),
            listOf(entry.projectId, entry.type, entry.amount, entry.contributorId, entry.recordedById, entry.receiptNo))
        val url = entry.receiptImageUrl!!
        // The last path segment of the image URL is a key in `UploadArea.files`, which shows the
        // picked photo was uploaded.
        assertTrue(UploadArea.files.containsKey(url.substringAfterLast('/')))

        click("রশিদ ইমেজ ফাইল (PNG)")
        var chooser: Intent? = null
        // The share may start after `click` returns, so started activities are polled for up to 10
        // s. `generateSequence` drains the recorded starts until none are left and keeps the
        // chooser if one is found.
        compose.waitUntil(10_000) {
            generateSequence { activity.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
                ?.let { chooser = it }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        // The image is shared through the app's file provider, and the file behind that `Uri` must
        // exist in the cache directory with some content.
        assertEquals("content://com.rallavex.fileprovider/receipts/receipt_1.png", stream.toString())
        assertTrue(File(app.cacheDir, "receipts/receipt_1.png").length() > 0)

        // Closing the receipt returns to the ledger, whose row names the donor and shows a photo
        // icon.
        click("বন্ধ")
        waitFor("দাতা: রহিম", substring = true)
        compose.onNodeWithContentDescription("ছবি").assertExists()
    }
}
