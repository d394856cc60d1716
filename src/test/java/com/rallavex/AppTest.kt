package com.rallavex

import androidx.compose.ui.test.SemanticsMatcher
import androidx.core.content.FileProvider
import com.google.firebase.FirebaseApp
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import backend.Backend
import backend.MemberRow
import backend.SamajRow
import backend.Store
import backend.UserRow
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's tests: the stand-in backend (emptied) is up before the real MainActivity starts,
 * and the helpers drive the app's own screens by their texts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            Backend.start()
            Backend.reset()
            // FileProvider keeps each authority's roots in a static map; every test has its own data dir.
            FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
                .let { (it.get(null) as MutableMap<*, *>).clear() }
            // A FirebaseApp left by an earlier test would make the app wait forever for a push token.
            FirebaseApp.clearInstancesForTest()
            beforeLaunch()
        }
    }).around(compose)

    /** Runs after the backend is emptied and before MainActivity starts. */
    open fun beforeLaunch() {}

    fun str(id: Int, vararg args: Any): String = compose.activity.getString(id, *args)

    fun exists(matcher: SemanticsMatcher): Boolean =
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    fun exists(text: String, substring: Boolean = false) = exists(hasText(text, substring = substring))

    fun waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 20_000) =
        compose.waitUntil(timeoutMs) { exists(matcher) }

    fun waitFor(text: String, substring: Boolean = false, timeoutMs: Long = 20_000) =
        waitFor(hasText(text, substring = substring), timeoutMs)

    fun waitGone(text: String, timeoutMs: Long = 10_000) = compose.waitUntil(timeoutMs) { !exists(text) }

    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        waitFor(text, substring)
        return compose.onAllNodes(hasText(text, substring = substring)).onFirst()
    }

    fun click(text: String, substring: Boolean = false) {
        // Off-screen nodes inside a scrolling column are brought into view first.
        node(text, substring).apply { runCatching { performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /** Types into the text field whose label (or placeholder) is [label]; an exact label wins. */
    fun type(label: String, value: String) {
        val exact = hasSetTextAction() and hasText(label)
        waitFor(hasSetTextAction() and hasText(label, substring = true))
        val field = if (exists(exact)) exact else hasSetTextAction() and hasText(label, substring = true)
        compose.onAllNodes(field).onFirst().performTextReplacement(value)
        compose.waitForIdle()
    }

    fun user(phone: String, name: String, pin: String = "1234", appAdmin: Boolean = false): UserRow =
        Store.users.add(UserRow(phone = phone, name = name, pin = pin, isAppAdmin = appAdmin))

    fun samaj(name: String, creator: UserRow): SamajRow =
        Store.samaj.add(SamajRow(name = name, village = "গ্রাম", createdById = creator.id)).also {
            member(it, creator, "ADMIN")
        }

    fun member(samaj: SamajRow, user: UserRow, role: String = "MEMBER", status: String = "APPROVED"): MemberRow =
        Store.members.add(MemberRow(samajId = samaj.id, userId = user.id, role = role, status = status))

    /** Logs in through the real login screen. */
    fun signIn(phone: String, pin: String = "1234") {
        type(str(R.string.phone_label), phone)
        type(str(R.string.pin_label), pin)
        click(str(R.string.login))
    }

    /** A user in a samaj (with [role] there) logs in and reaches the app's home. */
    fun signInToSamaj(role: String = "ADMIN", appAdmin: Boolean = false, samajName: String = "উত্তরপাড়া সমাজ"): Pair<UserRow, SamajRow> {
        val me = user("01700000001", "করিম", appAdmin = appAdmin)
        val s = if (role == "ADMIN") samaj(samajName, me)
        else samaj(samajName, user("01700000009", "সভাপতি")).also { member(it, me, role) }
        signIn(me.phone)
        compose.waitUntil(15_000) { exists(str(R.string.nav_home)) || exists(str(R.string.home_title)) }
        return me to s
    }
}
