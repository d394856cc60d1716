// Stand-in for the app's backend server: samaj listing, creation and joining, and the rights of a member.
package backend

import com.google.gson.JsonObject

/** What the signed-in user may do in one samaj; the names are the JSON keys the app reads. */
data class Caps(
    val MANAGE_MEMBERS: Boolean,
    val MANAGE_COMMITTEES: Boolean,
    val MANAGE_EVENTS: Boolean,
    val MANAGE_FEED: Boolean,
    val MANAGE_FUNDS: Boolean,
    val MANAGE_MOSQUES: Boolean,
    val MANAGE_PROJECTS: Boolean,
    val MANAGE_WELFARE: Boolean,
    val isAppAdmin: Boolean,
    val isSamajAdmin: Boolean,
)

/** The samaj as the app reads it; [viewer] adds myCapabilities for that user. */
fun SamajRow.json(viewer: UserRow? = null): JsonObject = Json.tree(this).apply {
    add("myCapabilities", viewer?.let { Json.gson.toJsonTree(SamajArea.capabilities(it, this@json)) })
}

object SamajArea : Area {
    /** The user's approved membership in the samaj, if any. */
    fun membership(user: UserRow, samajId: String): MemberRow? =
        Store.members.firstOrNull { it.samajId == samajId && it.userId == user.id && it.status == "APPROVED" }

    /**
     * A samaj admin (an ADMIN member or the approved creator) and an app admin have every right; a
     * COMMITTEE member has every right but managing members; a plain or pending member has none.
     */
    fun capabilities(user: UserRow, samaj: SamajRow): Caps {
        val member = membership(user, samaj.id)
        val samajAdmin = member != null && (member.role == "ADMIN" || samaj.createdById == user.id)
        val all = samajAdmin || user.isAppAdmin
        val manage = all || member?.role == "COMMITTEE"
        return Caps(all, manage, manage, manage, manage, manage, manage, manage, user.isAppAdmin, samajAdmin)
    }

    /** The samaj, when [user] holds the right [allowed] picks from its capabilities; else 403. */
    fun require(user: UserRow, samajId: String, allowed: (Caps) -> Boolean): SamajRow {
        val samaj = Store.samaj.find(samajId)
        if (!allowed(capabilities(user, samaj))) fail(403, "এই কাজের অনুমতি আপনার নেই")
        return samaj
    }

    /** The samaj, when [user] is an approved member of it (or an app admin); else 403. */
    fun requireMember(user: UserRow, samajId: String): SamajRow {
        val samaj = Store.samaj.find(samajId)
        if (membership(user, samajId) == null && !user.isAppAdmin) fail(403, "আপনি এই সমাজের সদস্য নন")
        return samaj
    }

    override fun register(r: Router) {
        r.get("samaj") { c ->
            c.me()
            Store.samaj.map { it.json() }
        }
        r.get("samaj/mine") { c ->
            val me = c.me()
            // Oldest membership first: the app takes the first as its current samaj.
            Store.members.filter { it.userId == me.id && it.status == "APPROVED" }
                .mapNotNull { Store.samaj[it.samajId]?.json(me) }
        }
        r.post("samaj") { c ->
            val me = c.me()
            val samaj = Store.samaj.add(
                SamajRow(name = c.need("name"), village = c.str("village"), description = c.str("description"), createdById = me.id),
            )
            Store.members.add(MemberRow(samaj.id, me.id, role = "ADMIN", status = "APPROVED"))
            samaj.json(me)
        }
        r.get("samaj/{id}") { c -> Store.samaj.find(c.path("id")).json(c.me()) }
        r.get("samaj/{id}/members") { c ->
            val samaj = requireMember(c.me(), c.path("id"))
            // Pending requests too; the screens pick the approved ones.
            Store.members.filter { it.samajId == samaj.id }.map { it.json() }
        }
        r.post("samaj/{id}/join") { c ->
            val me = c.me()
            val samaj = Store.samaj.find(c.path("id"))
            val existing = Store.members.firstOrNull { it.samajId == samaj.id && it.userId == me.id }
            when (existing?.status) {
                "APPROVED" -> fail(400, "আপনি ইতিমধ্যে এই সমাজের সদস্য")
                "PENDING" -> fail(400, "আপনার আবেদন অনুমোদনের অপেক্ষায় আছে")
            }
            Store.members.add(MemberRow(samaj.id, me.id))
        }
    }
}
