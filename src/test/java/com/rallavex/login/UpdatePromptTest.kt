package com.rallavex.login

import backend.Backend
import com.rallavex.AppTest
import com.rallavex.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test

class NewerBuildPromptTest : AppTest() {
    override fun beforeLaunch() {
        Backend.latestVersionCode = 2
        Backend.latestVersionName = "1.1"
        Backend.latestUrl = "${Backend.baseUrl}/rallavex-1.1.apk"
    }

    @Test
    fun updatePromptShowsForANewerVersionCode() {
        waitFor(str(R.string.update_title))
        click(str(R.string.update_later))
        waitGone(str(R.string.update_title))
    }
}

class SameBuildNoPromptTest : AppTest() {
    override fun beforeLaunch() {
        Backend.latestVersionCode = 1
    }

    @Test
    fun noPromptWhenTheFeedHasNoNewerBuild() {
        // The app's own checker answers the same feed; once it has, the prompt would have shown.
        runBlocking { compose.activity.updateChecker.check() }
        compose.waitForIdle()
        assertFalse(exists(str(R.string.update_title)))
    }
}
