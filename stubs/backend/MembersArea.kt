// Stand-in for the app's backend server: managing a samaj's members and marking its area.
// (The member list is in SamajArea.kt, adding a member in DirectoryArea.kt.)
package backend

object MembersArea : Area {
    private val roles = setOf("MEMBER", "COMMITTEE", "ADMIN")

    /** The membership of [userId] in the samaj, when the caller may manage its members. */
    private fun target(c: Call, status: String? = null): MemberRow {
        val samaj = SamajArea.require(c.me(), c.path("id")) { it.MANAGE_MEMBERS }
        val userId = c.path("userId")
        return Store.members.firstOrNull { it.samajId == samaj.id && it.userId == userId && (status == null || it.status == status) }
            ?: fail(404, "সদস্য পাওয়া যায়নি")
    }

    /** The founder keeps the samaj: their role and membership are not changed by others. */
    private fun notFounder(member: MemberRow) {
        if (Store.samaj[member.samajId]?.createdById == member.userId) fail(400, "সমাজের প্রতিষ্ঠাতাকে পরিবর্তন করা যায় না")
    }

    override fun register(r: Router) {
        r.post("samaj/{id}/members/{userId}/approve") { c -> target(c, "PENDING").status = "APPROVED" }
        // A rejected request is dropped, so the person may ask again.
        r.post("samaj/{id}/members/{userId}/reject") { c -> Store.members.remove(target(c, "PENDING").id) }
        r.patch("samaj/{id}/members/{userId}/role") { c ->
            val member = target(c, "APPROVED")
            val role = c.need("role")
            if (role !in roles) fail(400, "ভূমিকা সঠিক নয়")
            notFounder(member)
            member.role = role
            member.json()
        }
        r.patch("samaj/{id}/members/{userId}/profile") { c ->
            val user = Store.users.find(target(c).userId)
            // Only the keys sent change; a null value clears the field.
            if (c.has("name")) user.name = c.need("name")
            if (c.has("address")) user.address = c.str("address")
            if (c.has("bloodGroup")) user.bloodGroup = c.str("bloodGroup")
            user.json()
        }
        r.post("samaj/{id}/members/{userId}/reset-pin") { c ->
            Store.users.find(target(c).userId).pin = c.need("pin")
        }
        r.delete("samaj/{id}/members/{userId}") { c ->
            val member = target(c)
            notFounder(member)
            Store.members.remove(member.id)
        }

        // The area replaces the old one whole: a circle sends no polygon, a drawn shape no radius.
        r.patch("samaj/{id}/area") { c ->
            val me = c.me()
            val samaj = SamajArea.require(me, c.path("id")) { it.MANAGE_MEMBERS }
            val lat = c.dbl("latitude") ?: fail(400, "'latitude' দেওয়া হয়নি")
            val lng = c.dbl("longitude") ?: fail(400, "'longitude' দেওয়া হয়নি")
            val radius = c.int("areaRadiusMeters")
            val polygon = c.body.get("polygon")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.map { Json.gson.fromJson(it, GeoPt::class.java) }.orEmpty()
            if (radius == null && polygon.size < 3) fail(400, "এলাকার ব্যাসার্ধ বা অন্তত তিনটি কোণ দিন")
            samaj.latitude = lat
            samaj.longitude = lng
            samaj.areaRadiusMeters = radius
            samaj.areaPolygon = polygon
            samaj.json(me)
        }
    }
}
