// Stand-in for the app's backend server: the people directory, the occupation list and adding a member.
package backend

object DirectoryArea : Area {
    private val roles = setOf("MEMBER", "COMMITTEE", "ADMIN")

    override fun register(r: Router) {
        r.get("directory") { c ->
            val me = c.me()
            // One samaj's approved members; without a samaj, those of every samaj the user belongs to.
            val samajIds = c.query("samajId")?.let { setOf(SamajArea.requireMember(me, it).id) }
                ?: Store.members.filter { it.userId == me.id && it.status == "APPROVED" }.map { it.samajId }.toSet()
            val userIds = Store.members.filter { it.samajId in samajIds && it.status == "APPROVED" }.map { it.userId }.toSet()
            val occupation = c.query("occupation")?.trim()?.takeIf { it.isNotEmpty() }
            val q = c.query("q")?.trim()?.takeIf { it.isNotEmpty() }
            Store.users.filter { it.id in userIds }
                .filter { u ->
                    val jobs = occupationNames(u)
                    (occupation == null || jobs.any { it.equals(occupation, ignoreCase = true) }) &&
                        (q == null || u.name.contains(q, ignoreCase = true) || u.phone.contains(q) ||
                            jobs.any { it.contains(q, ignoreCase = true) })
                }
                .sortedBy { it.name }
                .map { it.json() }
        }
        r.get("directory/occupations") { c ->
            c.me()
            Store.occupations.sortedBy { it.name }
        }
        r.post("samaj/{id}/members") { c ->
            val samaj = SamajArea.require(c.me(), c.path("id")) { it.MANAGE_MEMBERS }
            val phone = c.need("phone")
            val role = c.str("role") ?: "MEMBER"
            if (role !in roles) fail(400, "ভূমিকা সঠিক নয়")
            // A phone already known joins as it is; a new one gets an account with the details given.
            val user = Store.userByPhone(phone) ?: Store.users.add(
                UserRow(
                    phone = phone,
                    name = c.str("name")?.trim().orEmpty(),
                    address = c.str("address"),
                    bloodGroup = c.str("bloodGroup"),
                    pin = c.str("pin"),
                ),
            )
            val existing = Store.members.firstOrNull { it.samajId == samaj.id && it.userId == user.id }
            if (existing?.status == "APPROVED") fail(400, "এই নম্বরের সদস্য ইতিমধ্যে আছেন")
            // A pending request of the same person is approved by being added.
            val member = existing ?: Store.members.add(MemberRow(samaj.id, user.id))
            member.role = role
            member.status = "APPROVED"
            member.json()
        }
    }

    private fun occupationNames(user: UserRow): List<String> =
        Store.userOccupations.filter { it.userId == user.id }.mapNotNull { Store.occupations[it.occupationId]?.name }
}
