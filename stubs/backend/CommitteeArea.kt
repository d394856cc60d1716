// Stand-in for the app's backend server: a samaj's committees and the members appointed to them.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class CommitteeRow(
    var samajId: String = "",
    var type: String = "",
    var name: String = "",
    var description: String? = null,
) : Row()

/** role MEMBER | ADMIN; title is the free-text designation (সভাপতি, সম্পাদক, ...). */
class CommitteeMemberRow(
    var committeeId: String = "",
    var userId: String = "",
    var role: String = "MEMBER",
    var title: String? = null,
) : Row()

object CommitteeArea : Area {
    val committees = Store.table("Committee", "কমিটি", CommitteeRow::class.java)
    val members = Store.table("CommitteeMember", "কমিটির সদস্য", CommitteeMemberRow::class.java)

    private val roles = setOf("MEMBER", "ADMIN")

    // The committees every samaj starts with: type, name, description.
    private val defaults = listOf(
        Triple("EXECUTIVE", "কার্যনির্বাহী কমিটি", "সমাজের সার্বিক পরিচালনা"),
        Triple("MOSQUE", "মসজিদ কমিটি", "মসজিদ ও জামাতের সময় দেখাশোনা"),
        Triple("FINANCE", "অর্থ কমিটি", "চাঁদা, তহবিল ও হিসাব"),
        Triple("WELFARE", "ত্রাণ ও কল্যাণ কমিটি", "দুস্থ পরিবার ও ত্রাণ বিতরণ"),
    )

    fun CommitteeMemberRow.json(): JsonObject = Json.tree(this).apply { add("user", Store.users.find(userId).json()) }

    fun CommitteeRow.json(): JsonObject = Json.tree(this).apply {
        add("members", JsonArray().also { list ->
            members.filter { it.committeeId == id }.forEach { list.add(it.json()) }
        })
    }

    private fun list(samajId: String) = committees.filter { it.samajId == samajId }.map { it.json() }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/committees") { c ->
            list(SamajArea.requireMember(c.me(), c.path("samajId")).id)
        }
        r.post("samaj/{samajId}/committees/defaults") { c ->
            val samaj = SamajArea.require(c.me(), c.path("samajId")) { it.MANAGE_COMMITTEES }
            // Only the missing ones are made, so asking twice makes no duplicates.
            defaults.filter { (type) -> committees.none { it.samajId == samaj.id && it.type == type } }
                .forEach { (type, name, description) -> committees.add(CommitteeRow(samaj.id, type, name, description)) }
            list(samaj.id)
        }
        r.post("committees/{id}/members") { c ->
            val committee = committees.find(c.path("id"))
            SamajArea.require(c.me(), committee.samajId) { it.MANAGE_COMMITTEES }
            val userId = c.need("userId")
            val role = c.str("role") ?: "MEMBER"
            if (role !in roles) fail(400, "ভূমিকা সঠিক নয়")
            Store.members.firstOrNull { it.samajId == committee.samajId && it.userId == userId && it.status == "APPROVED" }
                ?: fail(400, "এই ব্যক্তি সমাজের সদস্য নন")
            // Appointing someone already on the committee changes their role and title.
            val member = members.firstOrNull { it.committeeId == committee.id && it.userId == userId }
                ?: members.add(CommitteeMemberRow(committee.id, userId))
            member.role = role
            member.title = c.str("title")?.trim()?.takeIf { it.isNotEmpty() }
            member.json()
        }
        r.delete("committees/{id}/members/{userId}") { c ->
            val committee = committees.find(c.path("id"))
            SamajArea.require(c.me(), committee.samajId) { it.MANAGE_COMMITTEES }
            val member = members.firstOrNull { it.committeeId == committee.id && it.userId == c.path("userId") }
                ?: fail(404, "এই সদস্য কমিটিতে নেই")
            members.remove(member.id)
            Unit
        }
    }
}
