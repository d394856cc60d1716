// Stand-in for the app's backend server: its in-memory tables, one registry of named tables of records.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** Marks a stored field that is never sent to the app (a PIN, a server-side flag). */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Hidden

/** A stored record; subclasses hold the model's fields under the app's names plus relation ids. */
abstract class Row {
    var id: String = UUID.randomUUID().toString()
    var createdAt: String = Json.now()
}

/** A named table (Prisma-style model name, Bengali label) of records by id, in insertion order. */
class Table<T : Row>(val name: String, val label: String, val type: Class<T>) : Iterable<T> {
    val rows = LinkedHashMap<String, T>()

    // A snapshot, so a loop may remove rows as it goes.
    override fun iterator(): Iterator<T> = rows.values.toList().iterator()
    operator fun get(id: String?): T? = rows[id]
    fun find(id: String): T = rows[id] ?: fail(404, "$label পাওয়া যায়নি")
    fun add(row: T): T = row.also { rows[it.id] = it }
    fun remove(id: String): T? = rows.remove(id)
    fun removeIf(test: (T) -> Boolean) {
        rows.values.removeIf(test)
    }
    fun clear() = rows.clear()
}

class UserRow(
    var phone: String = "",
    var name: String = "",
    var address: String? = null,
    var bloodGroup: String? = null,
    var role: String? = null,
    var lastDonatedAt: String? = null,
    var bloodDonorOptOut: Boolean = false,
    @Hidden var pin: String? = null,
    @Hidden var isAppAdmin: Boolean = false,
) : Row()

class GeoPt(val lat: Double = 0.0, val lng: Double = 0.0)

class SamajRow(
    var name: String = "",
    var village: String? = null,
    var description: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var areaRadiusMeters: Int? = null,
    var areaPolygon: List<GeoPt>? = null,
    var createdById: String? = null,
) : Row()

/** role MEMBER | COMMITTEE | ADMIN; status PENDING | APPROVED. */
class MemberRow(
    var samajId: String = "",
    var userId: String = "",
    var role: String = "MEMBER",
    var status: String = "PENDING",
) : Row()

class OccupationRow(var name: String = "") : Row()

class UserOccupationRow(var userId: String = "", var occupationId: String = "", var note: String? = null) : Row()

class DeviceTokenRow(var userId: String = "", var token: String = "") : Row()

object Store {
    /** Every table by name; an area's tables join it when the area object is built. */
    val tables = LinkedHashMap<String, Table<*>>()

    fun <T : Row> table(name: String, label: String, type: Class<T>): Table<T> =
        Table(name, label, type).also { tables[name] = it }

    val users = table("User", "ব্যবহারকারী", UserRow::class.java)
    val samaj = table("Samaj", "সমাজ", SamajRow::class.java)
    val members = table("SamajMember", "সদস্যপদ", MemberRow::class.java)
    val occupations = table("Occupation", "পেশা", OccupationRow::class.java)
    val userOccupations = table("UserOccupation", "ব্যবহারকারীর পেশা", UserOccupationRow::class.java)
    val deviceTokens = table("DeviceToken", "ডিভাইস টোকেন", DeviceTokenRow::class.java)

    /** phone → the last OTP sent to it (cleared once used). */
    val otps = HashMap<String, String>()

    /** access token → user id. */
    val sessions = HashMap<String, String>()

    fun userByPhone(phone: String): UserRow? = users.firstOrNull { it.phone == phone }

    fun reset() {
        tables.values.forEach { it.clear() }
        otps.clear()
        sessions.clear()
    }
}

// The JSON the app reads for each core record: the stored fields plus the related records it nests.

fun UserRow.json(): JsonObject = Json.tree(this).apply {
    add("occupations", JsonArray().also { list ->
        Store.userOccupations.filter { it.userId == id }.forEach { list.add(it.json()) }
    })
}

fun UserOccupationRow.json(): JsonObject = Json.tree(this).apply {
    add("occupation", Json.tree(Store.occupations.find(occupationId)))
}

fun MemberRow.json(): JsonObject = Json.tree(this).apply { add("user", Store.users.find(userId).json()) }
