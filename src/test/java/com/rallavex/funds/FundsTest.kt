/*
 * Tests of monthly funds. A fund, its subscribers and its payments are seeded straight into
 * FundsArea under the Store lock, and the user reaches the funds list through the profile tab. The
 * tests then drive the fund's year grid, its menu and its dialogs, and check FundsArea,
 * NotificationArea and the intents the activity starts. Months are keyed as "yyyy-MM" strings, and
 * grid cells are found by their short Bangla month labels.
 */
package com.rallavex.funds

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import backend.FundPaymentRow
import backend.FundSubscriberRow
import backend.FundsArea
import backend.MonthlyFundRow
import backend.NotificationArea
import backend.SamajRow
import backend.Store
import backend.UserRow
import com.rallavex.AppTest
import com.rallavex.R
import com.rallavex.prayer.toBanglaDigits
import java.io.File
import java.time.YearMonth
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FundsTest : AppTest() {
    /**
     * Grids open on the current year, so seeded months are built from it.
     */
    private val year = YearMonth.now().year
    /**
     * Zero-padded, so month(2024, 3) gives "2024-03", the same form as YearMonth.toString().
     */
    private fun month(y: Int, m: Int) = "%04d-%02d".format(y, m)

    /**
     * Creates a fund of 200 per month.
     */
    private fun fund(s: SamajRow, name: String = "মসজিদ তহবিল") = synchronized(Store) {
        FundsArea.funds.add(MonthlyFundRow(s.id, name, monthlyAmount = 200.0))
    }

    /**
     * Copies the fund's monthly amount to the subscriber. The join month defaults to January of
     * this year, so every month of this year's grid applies.
     */
    private fun subscribe(f: MonthlyFundRow, u: UserRow, joined: String = month(year, 1)) = synchronized(Store) {
        FundsArea.subscribers.add(FundSubscriberRow(f.id, u.id, f.monthlyAmount, joined))
    }

    /**
     * Increments the fund's receipt counter before using it, so the first payment gets receipt 1
     * and the next gets 2. The amount is the fund's monthly amount.
     */
    private fun paid(f: MonthlyFundRow, u: UserRow, month: String, by: UserRow) = synchronized(Store) {
        f.lastReceiptNo += 1
        FundsArea.payments.add(FundPaymentRow(f.id, u.id, month, f.monthlyAmount, f.lastReceiptNo, recordedById = by.id))
    }

    /**
     * Copies the rows under the lock, so assertions read a fixed snapshot.
     */
    private fun payments() = synchronized(Store) { FundsArea.payments.toList() }

    /** Profile → funds; then the fund [name] when given. */
    private fun openFunds(name: String? = null) {
        click(str(R.string.nav_profile))
        // The entry sits below the profile card: the list is scrolled until it is composed.
        compose.waitUntil(10_000) { exists(hasScrollToIndexAction()) }
        // The first scrollable node is the profile list.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(str(R.string.funds_title)))
        click(str(R.string.funds_title))
        if (name != null) {
            click(name)
            // The paid label appears once the fund's grid is open.
            waitFor(str(R.string.funds_paid))
        }
    }

    /** The month cell [letter] ("জা" = January) of the first row on screen. */
    private fun cell(letter: String) {
        // The first node with that exact label belongs to the first row shown.
        compose.onAllNodes(hasText(letter)).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun openMenu() {
        // The fund menu is an icon found by its content description.
        compose.onNode(hasContentDescription("মেনু")).performClick()
        compose.waitForIdle()
    }

    @Test
    fun createFundAddOneAndAllThenRemoveOne() {
        val (me, s) = signInToSamaj()
        val (rahim, salam) = synchronized(Store) {
            // member returns the membership row, and its userId is kept for the set comparisons
            // below.
            member(s, user("01811111111", "রহিম")).userId to member(s, user("01822222222", "সালাম")).userId
        }
        openFunds()
        // The new-fund action is an icon, found by its content description.
        compose.onNode(hasContentDescription(str(R.string.funds_new))).performClick()
        type(str(R.string.funds_name_hint), "মসজিদ তহবিল")
        type(str(R.string.funds_amount_hint), "200")
        click("তৈরি করুন")
        click("মসজিদ তহবিল")
        // A new fund has no subscribers, so the empty-list message shows.
        waitFor("তালিকায় কোনো সদস্য যুক্ত করা হয়নি")
        val f = synchronized(Store) { FundsArea.funds.single() }
        assertEquals(s.id, f.samajId)
        assertEquals(200.0, f.monthlyAmount, 0.0)

        // Reads the user ids now subscribed to this fund.
        fun listed() = synchronized(Store) { FundsArea.subscribers.filter { it.fundId == f.id }.map { it.userId }.toSet() }
        openMenu()
        click("একজনকে যোগ করুন")
        click("রহিম")
        click("যোগ করুন")
        waitFor("সদস্য তালিকায় যোগ করা হয়েছে")
        assertEquals(setOf(rahim), listed())

        openMenu()
        // "Add all" is expected to list every approved member, the signed-in user included.
        click("সব সদস্যকে তালিকায় যোগ করুন")
        waitFor("সালাম")
        assertEquals(setOf(me.id, rahim, salam), listed())

        // A long press on রহিম's row offers removal.
        compose.onAllNodes(hasText("রহিম")).onFirst().performTouchInput { longClick() }
        click("সরিয়ে দিন")
        waitGone("রহিম")
        assertEquals(setOf(me.id, salam), listed())
    }

    @Test
    fun yearGridShowsPaidAndUnpaidMonthsAndSwitchesYears() {
        val (me, s) = signInToSamaj()
        val rahim = synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } }
        val f = fund(s)
        // Joining January of last year makes রহিম's row appear in both years.
        subscribe(f, rahim, joined = month(year - 1, 1))
        paid(f, rahim, month(year, 1), me)
        (1..3).forEach { paid(f, rahim, month(year - 1, it), me) }
        openFunds("মসজিদ তহবিল")
        // The year header shows the year in Bangla digits between the arrows.
        waitFor("‹ ${year.toBanglaDigits()} ›")
        waitFor("এ বছর আদায়: ৳২০০")

        compose.onNode(hasContentDescription("আগের বছর")).performClick()
        waitFor("‹ ${(year - 1).toBanglaDigits()} ›")
        waitFor("এ বছর আদায়: ৳৬০০")
        // March is paid: its details open; April is unpaid: taking it is offered.
        cell("মা")
        waitFor("চাঁদা জমার তথ্য")
        click("বন্ধ করুন")
        cell("এ")
        waitFor("চাঁদা জমা গ্রহণ")
        click("বাতিল")

        // Moving forward returns to this year, whose total is still ৳২০০.
        compose.onNode(hasContentDescription("পরের বছর")).performClick()
        waitFor("এ বছর আদায়: ৳২০০")
        // Browsing the grid added or removed no payments.
        assertEquals(4, payments().size)
    }

    @Test
    fun recordPaymentOpensItsReceiptWhichSharesAsImage() {
        val (me, s) = signInToSamaj()
        val rahim = synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } }
        val f = fund(s)
        subscribe(f, rahim)
        openFunds("মসজিদ তহবিল")
        // January is unpaid, so tapping it offers to take the payment.
        cell("জা")
        waitFor("চাঁদা জমা গ্রহণ")
        click("জমা নিন")
        // The receipt number is padded to five digits, so receipt 1 shows as "#০০০০১".
        waitFor("রশিদ নং #০০০০১")
        waitFor("৳২০০")
        waitFor("রহিম · 01811111111")
        val p = payments().single()
        // The payment is for this January, carries receipt 1, and is recorded by the signed-in
        // user.
        assertEquals(listOf(rahim.id, month(year, 1), 1, me.id), listOf(p.userId, p.month, p.receiptNo, p.recordedById))
        assertEquals(200.0, p.amount, 0.0)

        click("রশিদ ইমেজ ফাইল (PNG)")
        val shadow = shadowOf(compose.activity)
        // The chooser starts asynchronously, so the test waits until one is queued before taking
        // it.
        compose.waitUntil(10_000) { shadow.peekNextStartedActivity() != null }
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image is shared through a FileProvider whose authority is the package name plus
        // ".fileprovider".
        assertEquals("${compose.activity.packageName}.fileprovider", uri.authority)
        // The rendered card is the file shared.
        val png = File(compose.activity.cacheDir, "receipts/receipt_1.png")
        // The file name follows the receipt number: receipt 1 gives receipt_1.png.
        assertEquals("receipt_1.png", uri.lastPathSegment)
        assertTrue(png.length() > 0)
    }

    @Test
    fun paidMonthShowsAsPaidUnderALocaleWithBanglaDigits() {
        val (me, s) = signInToSamaj()
        val rahim = synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } }
        val f = fund(s)
        subscribe(f, rahim)
        paid(f, rahim, month(year, 1), me)
        // The payment was keyed with month() before the switch, so its month holds ASCII digits.
        // Under bn-BD, number formatting can give Bangla digits, and the paid January must still
        // open its details rather than the take-payment dialog.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("bn-BD"))
        try {
            openFunds("মসজিদ তহবিল")
            cell("জা")
            waitFor("চাঁদা জমার তথ্য")
        } finally {
            // Restoring the old default keeps later tests from running under bn-BD.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun undoPaymentMakesTheMonthUnpaidAgain() {
        val (me, s) = signInToSamaj()
        val rahim = synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } }
        val f = fund(s)
        subscribe(f, rahim)
        paid(f, rahim, month(year, 1), me)
        openFunds("মসজিদ তহবিল")
        cell("জা")
        waitFor("চাঁদা জমার তথ্য")
        click("জমা বাতিল করুন")
        waitFor("জমা বাতিল করা হয়েছে")
        // Undo deletes the payment row outright.
        assertTrue(payments().isEmpty())
        waitFor("এ বছর আদায়: ৳০")
        cell("জা")
        // The same cell now offers to take the payment again.
        waitFor("চাঁদা জমা গ্রহণ")
    }

    @Test
    fun remindNotifiesTheMembersWhoHaveNotPaidThisMonth() {
        val (me, s) = signInToSamaj()
        val (rahim, salam) = synchronized(Store) {
            user("01811111111", "রহিম").also { member(s, it) } to user("01822222222", "সালাম").also { member(s, it) }
        }
        val f = fund(s)
        subscribe(f, rahim)
        subscribe(f, salam)
        // YearMonth.now().toString() is the current "yyyy-MM", so সালাম has paid this month and
        // রহিম has not.
        paid(f, salam, YearMonth.now().toString(), me)
        openFunds("মসজিদ তহবিল")
        openMenu()
        click("এই মাসের বাকিদের মনে করিয়ে দিন")
        waitFor("মনে করিয়ে দেওয়া হয়েছে")
        val sent = synchronized(Store) { NotificationArea.notifications.toList() }
        // Only রহিম is notified. The signed-in user is not subscribed, and সালাম has paid.
        assertEquals(listOf(rahim.id), sent.map { it.userId })
        assertTrue(sent.single().title.contains("মসজিদ তহবিল"))
    }

    @Test
    fun editFundNameAndAmount() {
        val (_, s) = signInToSamaj()
        val f = fund(s)
        openFunds("মসজিদ তহবিল")
        openMenu()
        click("তহবিলের তথ্য সম্পাদনা")
        type(str(R.string.funds_name_hint), "ঈদগাহ তহবিল")
        type(str(R.string.funds_amount_hint), "300")
        click("সংরক্ষণ করুন")
        waitFor("ঈদগাহ তহবিল")
        synchronized(Store) {
            // f is the row held in FundsArea, so the edit is expected to change that row in place.
            assertEquals("ঈদগাহ তহবিল", f.name)
            assertEquals(300.0, f.monthlyAmount, 0.0)
        }
    }

    @Test
    fun memberWithoutTheFundsRightSeesTheGridButNoActions() {
        // A plain MEMBER lacks the funds right.
        val (me, s) = signInToSamaj("MEMBER")
        val f = fund(s)
        subscribe(f, me)
        // The member's own January is paid, recorded by the member.
        paid(f, me, month(year, 1), me)
        subscribe(f, synchronized(Store) { user("01811111111", "রহিম").also { member(s, it) } })
        openFunds()
        waitFor("মসজিদ তহবিল")
        // The new-fund icon is absent for this role.
        assertFalse(exists(hasContentDescription(str(R.string.funds_new))))
        click("মসজিদ তহবিল")
        waitFor("রহিম")
        // The fund menu is absent too.
        assertFalse(exists(hasContentDescription("মেনু")))
        // January of the member's own row is paid: its details show, without undo.
        cell("জা")
        waitFor("চাঁদা জমার তথ্য")
        assertFalse(exists("জমা বাতিল করুন"))
        click("বন্ধ করুন")
        // Rahim's January is unpaid: tapping it offers nothing.
        compose.onAllNodes(hasText("জা"))[1].performClick()
        compose.waitForIdle()
        assertFalse(exists("চাঁদা জমা গ্রহণ"))
        // Still only the seeded payment.
        assertEquals(1, payments().size)
    }
}
