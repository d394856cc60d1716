// Stand-in for the app's backend server: a samaj's mosques with their jamaat times.
package backend

/** Jamaat times are "HH:mm"; any may be unset. */
class MosqueRow(
    var samajId: String = "",
    var name: String = "",
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var googlePlaceId: String? = null,
    var fajrJamaat: String? = null,
    var dhuhrJamaat: String? = null,
    var asrJamaat: String? = null,
    var maghribJamaat: String? = null,
    var ishaJamaat: String? = null,
    var jummaJamaat: String? = null,
) : Row()

object MosqueArea : Area {
    val mosques = Store.table("Mosque", "মসজিদ", MosqueRow::class.java)

    private val jamaatKeys = listOf("fajrJamaat", "dhuhrJamaat", "asrJamaat", "maghribJamaat", "ishaJamaat", "jummaJamaat")
    private val hhMm = Regex("([01]\\d|2[0-3]):[0-5]\\d")

    /** Sets each field the body holds (a JSON null clears it), so a PATCH changes only what it sends. */
    private fun MosqueRow.fill(c: Call) {
        if (c.has("name")) name = c.need("name")
        if (c.has("address")) address = c.str("address")
        if (c.has("latitude")) latitude = c.dbl("latitude")
        if (c.has("longitude")) longitude = c.dbl("longitude")
        if (c.has("googlePlaceId")) googlePlaceId = c.str("googlePlaceId")
        for (key in jamaatKeys.filter { c.has(it) }) {
            val time = c.str(key)?.trim()?.takeIf { it.isNotEmpty() }
            if (time != null && !hhMm.matches(time)) fail(400, "জামাতের সময় ঘণ্টা:মিনিট (যেমন 05:30) আকারে দিন")
            when (key) {
                "fajrJamaat" -> fajrJamaat = time
                "dhuhrJamaat" -> dhuhrJamaat = time
                "asrJamaat" -> asrJamaat = time
                "maghribJamaat" -> maghribJamaat = time
                "ishaJamaat" -> ishaJamaat = time
                else -> jummaJamaat = time
            }
        }
    }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/mosques") { c ->
            val samaj = SamajArea.requireMember(c.me(), c.path("samajId"))
            mosques.filter { it.samajId == samaj.id }
        }
        r.post("samaj/{samajId}/mosques") { c ->
            val samaj = SamajArea.require(c.me(), c.path("samajId")) { it.MANAGE_MOSQUES }
            val row = MosqueRow(samajId = samaj.id, name = c.need("name")).apply { fill(c) }
            mosques.add(row)
        }
        r.patch("mosques/{id}") { c ->
            val row = mosques.find(c.path("id"))
            SamajArea.require(c.me(), row.samajId) { it.MANAGE_MOSQUES }
            // Checked in full before storing, so a bad time leaves the mosque as it was.
            MosqueRow().fill(c)
            row.apply { fill(c) }
        }
    }
}
