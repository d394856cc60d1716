// Stand-in for the app's backend server: a samaj's blood requests, the donors told of them and their answers.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** status OPEN | FULFILLED | CANCELLED; only open requests are listed. */
class BloodRequestRow(
    var samajId: String = "",
    var requesterId: String = "",
    var bloodGroup: String = "",
    var units: Int = 1,
    var hospital: String = "",
    var neededAt: String = "",
    var patientInfo: String? = null,
    var contactPhone: String = "",
    var status: String = "OPEN",
) : Row()

class BloodResponseRow(var requestId: String = "", var donorId: String = "") : Row()

object BloodArea : Area {
    val requests = Store.table("BloodRequest", "রক্তের অনুরোধ", BloodRequestRow::class.java)
    val responses = Store.table("BloodResponse", "রক্তদানের সাড়া", BloodResponseRow::class.java)

    private val statuses = setOf("OPEN", "FULFILLED", "CANCELLED")

    /** The request as [viewer] reads it: who asked, who answered, and whether [viewer] answered. */
    fun BloodRequestRow.json(viewer: UserRow): JsonObject = Json.tree(this).apply {
        add("requester", Store.users.find(requesterId).json())
        val answers = responses.filter { it.requestId == id }
        add("responses", JsonArray().also { list ->
            answers.forEach { list.add(Json.tree(it).apply { add("donor", Store.users.find(it.donorId).json()) }) }
        })
        addProperty("iResponded", answers.any { it.donorId == viewer.id })
    }

    /** The samaj's approved members of [group] who have not opted out of donating, but the one asking. */
    fun donors(samajId: String, group: String, requesterId: String): List<UserRow> =
        Store.members.filter { it.samajId == samajId && it.status == "APPROVED" && it.userId != requesterId }
            .mapNotNull { Store.users[it.userId] }
            .filter { it.bloodGroup?.trim().equals(group, ignoreCase = true) && !it.bloodDonorOptOut }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/blood-requests") { c ->
            val me = c.me()
            val samaj = SamajArea.requireMember(me, c.path("samajId"))
            // Newest first.
            requests.filter { it.samajId == samaj.id && it.status == "OPEN" }.reversed().map { it.json(me) }
        }
        r.post("samaj/{samajId}/blood-requests") { c ->
            val me = c.me()
            val samaj = SamajArea.requireMember(me, c.path("samajId"))
            val request = requests.add(
                BloodRequestRow(
                    samajId = samaj.id,
                    requesterId = me.id,
                    bloodGroup = c.need("bloodGroup"),
                    units = c.int("units") ?: 1,
                    hospital = c.need("hospital"),
                    neededAt = c.need("neededAt"),
                    patientInfo = c.str("patientInfo"),
                    contactPhone = c.need("contactPhone"),
                ),
            )
            val told = donors(samaj.id, request.bloodGroup, me.id)
            told.forEach {
                NotificationArea.notify(
                    it.id,
                    "${request.bloodGroup} রক্ত প্রয়োজন",
                    "${request.hospital} — যোগাযোগ: ${request.contactPhone}",
                )
            }
            mapOf("request" to request.json(me), "notifiedCount" to told.size)
        }
        r.post("blood-requests/{id}/respond") { c ->
            val me = c.me()
            val request = requests.find(c.path("id"))
            SamajArea.requireMember(me, request.samajId)
            if (request.requesterId == me.id) fail(400, "নিজের অনুরোধে সাড়া দেওয়া যায় না")
            if (request.status != "OPEN") fail(400, "এই অনুরোধটি আর খোলা নেই")
            if (responses.any { it.requestId == request.id && it.donorId == me.id }) fail(400, "আপনি ইতিমধ্যে সাড়া দিয়েছেন")
            responses.add(BloodResponseRow(request.id, me.id))
            NotificationArea.notify(request.requesterId, "${me.name} রক্ত দিতে পারবেন", "ফোন: ${me.phone}")
        }
        r.patch("blood-requests/{id}") { c ->
            val me = c.me()
            val request = requests.find(c.path("id"))
            // Only the one who asked closes (or reopens) the request.
            if (request.requesterId != me.id) fail(403, "এই কাজের অনুমতি আপনার নেই")
            request.status = c.need("status").takeIf { it in statuses } ?: fail(400, "অবস্থা সঠিক নয়")
            request.json(me)
        }
    }
}
