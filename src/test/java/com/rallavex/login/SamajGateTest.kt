package com.rallavex.login

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import backend.SamajRow
import backend.Store
import com.rallavex.AppTest
import com.rallavex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SamajGateTest : AppTest() {
    @Test
    fun createSamajMakesTheUserItsAdminAndOpensTheApp() {
        val me = user("01811111111", "রহিম")
        signIn(me.phone)
        click("নতুন সমাজ")
        type("সমাজের নাম", "দক্ষিণপাড়া সমাজ")
        type("গ্রাম/এলাকা", "রামপুর")
        click("তৈরি করুন")
        waitFor(str(R.string.nav_home))
        val s = Store.samaj.single()
        assertEquals("দক্ষিণপাড়া সমাজ" to "রামপুর", s.name to s.village)
        val m = Store.members.single { it.samajId == s.id }
        assertEquals(listOf(me.id, "ADMIN", "APPROVED"), listOf(m.userId, m.role, m.status))
    }

    @Test
    fun joinAnExistingSamajSendsARequest() {
        val s = samaj("উত্তরপাড়া সমাজ", user("01822222222", "সভাপতি"))
        val me = user("01811111111", "রহিম")
        signIn(me.phone)
        waitFor("উত্তরপাড়া সমাজ")
        click("যোগ দিন")
        compose.waitUntil(10_000) { Store.members.any { it.samajId == s.id && it.userId == me.id } }
        assertEquals("PENDING", Store.members.single { it.userId == me.id }.status)
    }

    @Test
    fun nearbySamajFromALocationComeFirst() {
        val head = user("01822222222", "সভাপতি")
        samaj("দূরের সমাজ", head).apply { latitude = 22.3; longitude = 91.8; areaRadiusMeters = 1000 }
        samaj("কাছের সমাজ", head).apply { latitude = 23.81; longitude = 90.41; areaRadiusMeters = 1000 }
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.812; longitude = 90.412; time = System.currentTimeMillis()
        })
        signIn(user("01811111111", "রহিম").phone)
        click("আমার অবস্থান")
        waitFor("আপনার এলাকার ১টি সমাজ উপরে দেখানো হলো")
    }
}
