/*
 * Start-up check under Robolectric with native graphics. The backend is started and emptied before
 * MainActivity launches. The test then waits for the login text, gathers every Text semantics
 * value from all roots, prints them, and writes a screenshot of the root as a PNG file.
 */
package com.rallavex

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import backend.Backend
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: the stand-in backend, then the real MainActivity; prints the texts on screen and saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain makes the backend rule the outer one, so Backend.start and reset finish before the
     * compose rule launches MainActivity. Two separate rules would run in no fixed order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() { Backend.start(); Backend.reset() }
    }).around(compose)

    @Test
    fun start() {
        val loginText = compose.activity.getString(R.string.login)
        // Waits at most 10 seconds for the login text. If it never shows, waitUntil throws and the
        // test fails.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(loginText)).fetchSemanticsNodes().isNotEmpty() }
        // Walks every root depth-first, a node's own texts before its children's. Texts in popups
        // or dialogs, which have their own roots, are collected too.
        val texts = compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { root ->
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
                (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap(::walk)
            walk(root)
        }
        println("On screen: " + texts.joinToString(" | "))
        // Creates the folder relative to the working directory first, because opening the output
        // stream fails on a missing folder.
        File("target").mkdirs()
        File("target/start.png").outputStream().use {
            // PNG is lossless, so the quality value of 100 is ignored.
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
