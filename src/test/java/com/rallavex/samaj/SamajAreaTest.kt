package com.rallavex.samaj

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SamajAreaTest : AppTest() {
    @Test
    fun setCircleAreaFromMyLocationAndRadius() {
        val (_, s) = signInToSamaj("ADMIN")
        // The device knows where it is, and the app may ask.
        val app = compose.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 24.3636
                longitude = 88.6241
                time = System.currentTimeMillis()
            },
        )

        click(str(R.string.nav_profile))
        click(str(R.string.profile_my_samaj))
        click("মানচিত্রে মার্ক করুন")
        waitFor("এলাকা নির্ধারণ")
        // The radius slider, from 500 m to 1200 m.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1200f) }
        waitFor("এলাকার ব্যাসার্ধ: ১.২ কিমি")
        click("এলাকা সংরক্ষণ করুন")

        // Back on the members screen, the saved area reads back: the card now offers to re-mark it.
        waitFor("এলাকা পুনরায় চিহ্নিত করুন")
        val saved = Store.samaj.find(s.id)
        assertEquals(24.3636, saved.latitude!!, 1e-9)
        assertEquals(88.6241, saved.longitude!!, 1e-9)
        assertEquals(1200, saved.areaRadiusMeters)
        assertTrue(saved.areaPolygon.orEmpty().isEmpty())
    }
}
