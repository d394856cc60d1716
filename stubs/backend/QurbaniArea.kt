// Stand-in for the app's backend server: qurbani share groups by year, their share holders and deposits.
package backend

import com.google.gson.JsonObject

class QurbaniGroupRow(
    var samajId: String = "",
    var year: Int = 0,
    var label: String = "",
    var animal: String = "গরু",
    var animalPrice: Double = 0.0,
    var butcherFee: Double = 0.0,
    var otherCost: Double = 0.0,
    var notes: String? = null,
    var createdById: String? = null,
) : Row()

/** [shareCount] shares of a group held by a member ([userId]) or by a name not in the app. */
class QurbaniShareRow(
    var groupId: String = "",
    var userId: String? = null,
    var holderName: String = "",
    var shareCount: Int = 1,
    var paidAmount: Double = 0.0,
) : Row()

object QurbaniArea : Area {
    val groups = Store.table("QurbaniGroup", "কুরবানির ভাগা", QurbaniGroupRow::class.java)
    val shares = Store.table("QurbaniShare", "কুরবানির ভাগ", QurbaniShareRow::class.java)

    // A cow, buffalo or camel is shared by up to seven.
    const val TOTAL_SHARES = 7

    private fun sharesOf(group: QurbaniGroupRow) = shares.filter { it.groupId == group.id }

    /** The group as the app reads it, with its costs and share counts computed. */
    private fun QurbaniGroupRow.json(): JsonObject = Json.tree(this).apply {
        val list = sharesOf(this@json)
        val total = animalPrice + butcherFee + otherCost
        addProperty("totalShares", TOTAL_SHARES)
        addProperty("totalCost", total)
        addProperty("perShareCost", total / TOTAL_SHARES)
        addProperty("takenShares", list.sumOf { it.shareCount })
        add("shares", Json.gson.toJsonTree(list))
    }

    /** The group, when [me] holds the events right in its samaj; else 403. */
    private fun managed(me: UserRow, groupId: String): QurbaniGroupRow =
        groups.find(groupId).also { SamajArea.require(me, it.samajId) { caps -> caps.MANAGE_EVENTS } }

    /** A new share of [count] in [group], when that many shares are still free. */
    private fun addShare(group: QurbaniGroupRow, userId: String?, name: String, count: Int?): QurbaniShareRow {
        val n = count ?: 1
        if (n < 1) fail(400, "অন্তত একটি ভাগ নিন")
        val free = TOTAL_SHARES - sharesOf(group).sumOf { it.shareCount }
        if (n > free) fail(400, "এই ভাগায় ${free}টি ভাগ খালি আছে")
        return shares.add(QurbaniShareRow(group.id, userId, name, n))
    }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/qurbani") { c ->
            val samaj = SamajArea.requireMember(c.me(), c.path("samajId"))
            val year = c.query("year")?.toIntOrNull() ?: fail(400, "'year' দেওয়া হয়নি")
            groups.filter { it.samajId == samaj.id && it.year == year }.map { it.json() }
        }
        r.post("samaj/{samajId}/qurbani") { c ->
            val me = c.me()
            val samaj = SamajArea.require(me, c.path("samajId")) { it.MANAGE_EVENTS }
            val year = c.int("year") ?: fail(400, "'year' দেওয়া হয়নি")
            groups.add(
                QurbaniGroupRow(
                    samaj.id, year, c.need("label"), c.str("animal") ?: "গরু",
                    c.dbl("animalPrice") ?: 0.0, c.dbl("butcherFee") ?: 0.0, c.dbl("otherCost") ?: 0.0,
                    c.str("notes")?.takeIf { it.isNotBlank() }, me.id,
                ),
            ).json()
        }
        r.patch("qurbani/{id}") { c ->
            val group = managed(c.me(), c.path("id"))
            // Only the keys sent change; blank notes clear them.
            if (c.has("label")) group.label = c.need("label")
            c.dbl("animalPrice")?.let { group.animalPrice = it }
            c.dbl("butcherFee")?.let { group.butcherFee = it }
            c.dbl("otherCost")?.let { group.otherCost = it }
            if (c.has("notes")) group.notes = c.str("notes")?.takeIf { it.isNotBlank() }
            group.json()
        }
        r.delete("qurbani/{id}") { c ->
            val group = managed(c.me(), c.path("id"))
            shares.removeIf { it.groupId == group.id }
            groups.remove(group.id)
        }
        r.post("qurbani/{id}/join") { c ->
            val me = c.me()
            val group = groups.find(c.path("id"))
            SamajArea.requireMember(me, group.samajId)
            addShare(group, me.id, me.name, c.int("shareCount"))
        }
        r.post("qurbani/{id}/shares") { c ->
            val group = managed(c.me(), c.path("id"))
            val userId = c.str("userId")
            if (userId != null && SamajArea.membership(Store.users.find(userId), group.samajId) == null) {
                fail(400, "ইনি এই সমাজের সদস্য নন")
            }
            addShare(group, userId, c.need("holderName"), c.int("shareCount"))
        }
        r.patch("qurbani/shares/{shareId}") { c ->
            val share = shares.find(c.path("shareId"))
            val group = managed(c.me(), share.groupId)
            if (c.has("holderName")) share.holderName = c.need("holderName")
            c.int("shareCount")?.let { n ->
                val free = TOTAL_SHARES - sharesOf(group).sumOf { it.shareCount } + share.shareCount
                if (n < 1 || n > free) fail(400, "এই ভাগায় ${free}টি ভাগ খালি আছে")
                share.shareCount = n
            }
            c.dbl("paidAmount")?.let { share.paidAmount = it }
            share
        }
        r.delete("qurbani/shares/{shareId}") { c ->
            val share = shares.find(c.path("shareId"))
            managed(c.me(), share.groupId)
            shares.remove(share.id)
        }
    }
}
