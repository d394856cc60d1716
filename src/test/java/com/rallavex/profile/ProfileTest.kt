package com.rallavex.profile

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import com.rallavex.AppTest
import com.rallavex.R
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : AppTest() {
    private fun shot(name: String) {
        compose.waitForIdle()
        File("/tmp/p6shots").mkdirs()
        File("/tmp/p6shots/$name.png").outputStream().use {
            compose.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun look() {
        signInToSamaj()
        click(str(R.string.nav_profile))
        waitFor("করিম")
        shot("profile")
    }
}
