// Stand-in for the app's backend server: the needy-household register and relief programs with their distributions.
package backend

import com.google.gson.JsonObject

class NeedyHouseholdRow(
    var samajId: String = "",
    var headName: String = "",
    var phone: String? = null,
    var nidNumber: String? = null,
    var address: String = "",
    var memberCount: Int = 1,
    var categories: List<String> = emptyList(),
    var notes: String? = null,
    var isActive: Boolean = true,
    var createdById: String? = null,
) : Row()

class ReliefProgramRow(
    var samajId: String = "",
    var title: String = "",
    var description: String? = null,
    var date: String = Json.now(),
    var createdById: String? = null,
) : Row()

/** What one household received in one program (the app's ReliefGiven). */
class ReliefDistributionRow(
    var programId: String = "",
    var householdId: String = "",
    var items: String = "",
    var amount: Double? = null,
    var givenAt: String = Json.now(),
    var givenById: String? = null,
) : Row()

object WelfareArea : Area {
    val households = Store.table("NeedyHousehold", "দুস্থ পরিবার", NeedyHouseholdRow::class.java)
    val programs = Store.table("ReliefProgram", "ত্রাণ কর্মসূচি", ReliefProgramRow::class.java)
    val distributions = Store.table("ReliefDistribution", "ত্রাণ বিতরণ", ReliefDistributionRow::class.java)

    /** The samaj, when [me] holds the welfare right there; else 403. */
    private fun welfare(me: UserRow, samajId: String): SamajRow = SamajArea.require(me, samajId) { it.MANAGE_WELFARE }

    // Phones compare by their last 10 digits, so "+880 1711-000000" and "01711000000" match.
    private fun phoneKey(phone: String?): String? = phone?.filter { it.isDigit() }?.takeLast(10)?.takeIf { it.isNotEmpty() }

    private fun textKey(s: String?): String = s.orEmpty().trim().lowercase().replace(Regex("\\s+"), " ")

    /** Households of the samaj that look like the one described: same phone, same NID, or same name and address. */
    private fun duplicates(samajId: String, headName: String, address: String, phone: String?, nidNumber: String?): List<NeedyHouseholdRow> =
        households.filter { h ->
            h.samajId == samajId && (
                (phoneKey(phone) != null && phoneKey(h.phone) == phoneKey(phone)) ||
                    (!nidNumber.isNullOrBlank() && textKey(h.nidNumber) == textKey(nidNumber)) ||
                    (textKey(h.headName) == textKey(headName) && textKey(h.address) == textKey(address))
                )
        }

    private fun categoriesOf(c: Call): List<String>? =
        c.body.get("categories")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString.trim() }?.filter { it.isNotEmpty() }?.distinct()

    /** The household as the app reads it; [given] is its distribution in the program being shown. */
    private fun NeedyHouseholdRow.json(given: ReliefDistributionRow? = null): JsonObject =
        Json.tree(this).apply { add("distribution", given?.let { Json.tree(it) }) }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/needy") { c ->
            val samaj = welfare(c.me(), c.path("samajId"))
            val q = c.query("q")?.trim().orEmpty()
            val category = c.query("category")?.takeIf { it.isNotBlank() }
            households.filter { h ->
                h.samajId == samaj.id &&
                    (category == null || category in h.categories) &&
                    (q.isEmpty() || listOfNotNull(h.headName, h.address, h.phone, h.nidNumber).any { it.contains(q, ignoreCase = true) })
            }.sortedBy { it.headName }.map { it.json() }
        }
        r.post("samaj/{samajId}/needy/check-duplicates") { c ->
            val samaj = welfare(c.me(), c.path("samajId"))
            duplicates(samaj.id, c.need("headName"), c.need("address"), c.str("phone"), c.str("nidNumber")).map { it.json() }
        }
        r.post("samaj/{samajId}/needy") { c ->
            val me = c.me()
            val samaj = welfare(me, c.path("samajId"))
            val headName = c.need("headName")
            val address = c.need("address")
            val phone = c.str("phone")?.trim()?.takeIf { it.isNotEmpty() }
            val nidNumber = c.str("nidNumber")?.trim()?.takeIf { it.isNotEmpty() }
            // A likely duplicate is added only when the app says the user chose to add it anyway.
            if (c.bool("force") != true && duplicates(samaj.id, headName, address, phone, nidNumber).isNotEmpty()) {
                fail(409, "এই পরিবার সম্ভবত আগে থেকেই তালিকায় আছে")
            }
            val memberCount = c.int("memberCount") ?: 1
            if (memberCount < 1) fail(400, "পরিবারের সদস্য সংখ্যা অন্তত ১ হতে হবে")
            households.add(
                NeedyHouseholdRow(
                    samaj.id, headName, phone, nidNumber, address, memberCount, categoriesOf(c).orEmpty(),
                    c.str("notes")?.trim()?.takeIf { it.isNotEmpty() }, true, me.id,
                ),
            ).json()
        }
        r.patch("needy/{id}") { c ->
            val h = households.find(c.path("id"))
            welfare(c.me(), h.samajId)
            // Only the keys sent change; a blank phone, NID or note clears it.
            if (c.has("headName")) h.headName = c.need("headName")
            if (c.has("address")) h.address = c.need("address")
            if (c.has("phone")) h.phone = c.str("phone")?.trim()?.takeIf { it.isNotEmpty() }
            if (c.has("nidNumber")) h.nidNumber = c.str("nidNumber")?.trim()?.takeIf { it.isNotEmpty() }
            if (c.has("notes")) h.notes = c.str("notes")?.trim()?.takeIf { it.isNotEmpty() }
            c.int("memberCount")?.let { if (it < 1) fail(400, "পরিবারের সদস্য সংখ্যা অন্তত ১ হতে হবে"); h.memberCount = it }
            categoriesOf(c)?.let { h.categories = it }
            c.bool("isActive")?.let { h.isActive = it }
            h.json()
        }

        r.get("samaj/{samajId}/relief-programs") { c ->
            val samaj = welfare(c.me(), c.path("samajId"))
            programs.filter { it.samajId == samaj.id }.sortedByDescending { it.date }
        }
        r.post("samaj/{samajId}/relief-programs") { c ->
            val me = c.me()
            val samaj = welfare(me, c.path("samajId"))
            programs.add(
                ReliefProgramRow(
                    samaj.id, c.need("title"), c.str("description")?.trim()?.takeIf { it.isNotEmpty() },
                    c.str("date")?.takeIf { it.isNotBlank() } ?: Json.now(), me.id,
                ),
            )
        }
        r.get("relief-programs/{id}") { c ->
            val program = programs.find(c.path("id"))
            welfare(c.me(), program.samajId)
            val given = distributions.filter { it.programId == program.id }.associateBy { it.householdId }
            // Every active household of the samaj, each with what it received here, if anything.
            val list = households.filter { it.samajId == program.samajId && it.isActive }.sortedBy { it.headName }
            JsonObject().apply {
                add("program", Json.tree(program))
                addProperty("receivedCount", list.count { it.id in given })
                add("households", Json.gson.toJsonTree(list.map { it.json(given[it.id]) }))
            }
        }
        r.post("relief-programs/{id}/distributions") { c ->
            val me = c.me()
            val program = programs.find(c.path("id"))
            welfare(me, program.samajId)
            val h = households.find(c.need("householdId"))
            if (h.samajId != program.samajId) fail(400, "এই পরিবার এই সমাজের নয়")
            if (distributions.any { it.programId == program.id && it.householdId == h.id }) {
                fail(409, "এই পরিবার এই কর্মসূচি থেকে আগেই পেয়েছে")
            }
            val amount = c.dbl("amount")
            if (amount != null && amount < 0) fail(400, "টাকার পরিমাণ সঠিক নয়")
            distributions.add(ReliefDistributionRow(program.id, h.id, c.need("items"), amount, Json.now(), me.id))
        }
        r.delete("relief-distributions/{id}") { c ->
            val d = distributions.find(c.path("id"))
            welfare(c.me(), programs.find(d.programId).samajId)
            distributions.remove(d.id)
        }
    }
}
