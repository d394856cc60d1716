// Stand-in for the app's backend server: the mosque place search NearbyMosqueFinder calls (outside the API path).
package backend

import com.rallavex.BuildConfig
import java.net.URI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object PlacesArea : Area {
    class Place(val placeId: String, val name: String, val address: String?, val latitude: Double, val longitude: Double)

    /** The places it knows, spread from a few hundred metres to some kilometres around [center]. */
    val center = 23.8103 to 90.4125
    val places = listOf(
        Place("place-baitul-aman", "বাইতুল আমান জামে মসজিদ", "পূর্ব পাড়া", 23.8112, 90.4131),
        Place("place-north-para", "উত্তর পাড়া জামে মসজিদ", "উত্তর পাড়া", 23.8141, 90.4120),
        Place("place-bazar", "বাজার মসজিদ", "বাজার রোড", 23.8069, 90.4168),
        Place("place-madrasa", "মাদ্রাসা মসজিদ", null, 23.8189, 90.4062),
        Place("place-station", "স্টেশন জামে মসজিদ", "স্টেশন রোড", 23.7985, 90.4260),
        Place("place-char", "চর পাড়া মসজিদ", "চর পাড়া", 23.8402, 90.3901),
        Place("place-town", "কেন্দ্রীয় জামে মসজিদ", "শহর", 23.7650, 90.4590),
    )

    /** Great-circle distance in metres. */
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }

    override fun register(r: Router) {
        r.get(URI(BuildConfig.PLACES_URL).path) { c ->
            val lat = c.query("lat")?.toDoubleOrNull() ?: fail(400, "'lat' দেওয়া হয়নি")
            val lng = c.query("lng")?.toDoubleOrNull() ?: fail(400, "'lng' দেওয়া হয়নি")
            val radius = c.query("radius")?.toDoubleOrNull() ?: fail(400, "'radius' দেওয়া হয়নি")
            places.map { it to distanceMeters(lat, lng, it.latitude, it.longitude) }
                .filter { it.second <= radius }
                .sortedBy { it.second }
                .map { it.first }
        }
    }
}
