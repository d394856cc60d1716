// Stand-in for the app's backend server: projects with their roles, tasks, pledges and ledger.
package backend

import com.google.gson.JsonObject

/** status PROPOSED | ONGOING | COMPLETED | STALLED. */
class ProjectRow(
    var samajId: String = "",
    var title: String = "",
    var description: String = "",
    var imageUrls: List<String> = emptyList(),
    var targetAmount: Double = 0.0,
    var status: String = "PROPOSED",
    var startDate: String? = null,
    var endDate: String? = null,
    var createdById: String? = null,
    // The project's receipt book for ledger income: the last number handed out.
    @Hidden var lastReceiptNo: Int = 0,
) : Row()

class ProjectRoleRow(var projectId: String = "", var userId: String = "", var roleTitle: String = "") : Row()

/** status PENDING | IN_PROGRESS | DONE. */
class ProjectTaskRow(
    var projectId: String = "",
    var title: String = "",
    var description: String? = null,
    var assignedToId: String? = null,
    var dueDate: String? = null,
    var status: String = "PENDING",
) : Row()

/** status PLEDGED | PARTIAL | PAID, following what the member's ledger income has paid. */
class PledgeRow(
    var projectId: String = "",
    var userId: String = "",
    var pledgedAmount: Double = 0.0,
    var paidAmount: Double = 0.0,
    var status: String = "PLEDGED",
    var dueDate: String? = null,
) : Row()

/** type INCOME | EXPENSE; only income gets a receipt number. */
class LedgerEntryRow(
    var projectId: String = "",
    var type: String = "INCOME",
    var amount: Double = 0.0,
    var description: String = "",
    var receiptNo: Int? = null,
    var contributorId: String? = null,
    var contributorName: String? = null,
    var recordedById: String = "",
    var receiptImageUrl: String? = null,
) : Row()

object ProjectsArea : Area {
    val projects = Store.table("Project", "প্রকল্প", ProjectRow::class.java)
    val roles = Store.table("ProjectRole", "প্রকল্পের দায়িত্ব", ProjectRoleRow::class.java)
    val tasks = Store.table("ProjectTask", "প্রকল্পের কাজ", ProjectTaskRow::class.java)
    val pledges = Store.table("ChandaPledge", "অঙ্গীকার", PledgeRow::class.java)
    val ledger = Store.table("LedgerEntry", "প্রকল্পের হিসাব", LedgerEntryRow::class.java)

    private val statuses = setOf("PROPOSED", "ONGOING", "COMPLETED", "STALLED")
    private val taskStatuses = setOf("PENDING", "IN_PROGRESS", "DONE")

    /** The project, when [me] is a member of its samaj; else 403. */
    fun visible(me: UserRow, projectId: String): ProjectRow =
        projects.find(projectId).also { SamajArea.requireMember(me, it.samajId) }

    /** The project, when [me] holds the projects right in its samaj; else 403. */
    private fun managed(me: UserRow, projectId: String): ProjectRow =
        projects.find(projectId).also { SamajArea.require(me, it.samajId) { caps -> caps.MANAGE_PROJECTS } }

    private fun user(id: String?): JsonObject? = Store.users[id]?.json()

    /** The project as the app reads it: its lists nested, the money totals worked out from the ledger. */
    private fun ProjectRow.json(): JsonObject {
        val entries = ledger.filter { it.projectId == id }
        val collected = entries.filter { it.type == "INCOME" }.sumOf { it.amount }
        val spent = entries.filter { it.type == "EXPENSE" }.sumOf { it.amount }
        return Json.tree(this).apply {
            add("roles", Json.gson.toJsonTree(roles.filter { it.projectId == id }.map { role ->
                Json.tree(role).apply { add("user", user(role.userId)) }
            }))
            add("tasks", Json.gson.toJsonTree(tasks.filter { it.projectId == id }.map { task ->
                Json.tree(task).apply { add("assignedTo", user(task.assignedToId)) }
            }))
            add("pledges", Json.gson.toJsonTree(pledges.filter { it.projectId == id }.map { pledge ->
                Json.tree(pledge).apply { add("user", user(pledge.userId)) }
            }))
            // Newest entry first.
            add("ledger", Json.gson.toJsonTree(entries.reversed().map { it.json() }))
            addProperty("collectedAmount", collected)
            addProperty("spentAmount", spent)
            addProperty("balance", collected - spent)
        }
    }

    fun LedgerEntryRow.json(): JsonObject = Json.tree(this).apply {
        add("contributor", user(contributorId))
        add("recordedBy", user(recordedById))
    }

    /** Income from a member pays off that member's pledges to the project, oldest first. */
    private fun payPledges(projectId: String, userId: String, amount: Double) {
        var left = amount
        pledges.filter { it.projectId == projectId && it.userId == userId && it.paidAmount < it.pledgedAmount }
            .forEach { pledge ->
                if (left <= 0) return
                val paid = minOf(left, pledge.pledgedAmount - pledge.paidAmount)
                pledge.paidAmount += paid
                pledge.status = if (pledge.paidAmount >= pledge.pledgedAmount) "PAID" else "PARTIAL"
                left -= paid
            }
    }

    private fun approvedMember(samajId: String, userId: String) {
        Store.members.firstOrNull { it.samajId == samajId && it.userId == userId && it.status == "APPROVED" }
            ?: fail(400, "ইনি এই সমাজের সদস্য নন")
    }

    override fun register(r: Router) {
        r.get("samaj/{samajId}/projects") { c ->
            val samaj = SamajArea.requireMember(c.me(), c.path("samajId"))
            // Newest project first.
            projects.filter { it.samajId == samaj.id }.reversed().map { it.json() }
        }
        r.get("projects/{id}") { c -> visible(c.me(), c.path("id")).json() }
        r.post("samaj/{samajId}/projects") { c ->
            val me = c.me()
            val samaj = SamajArea.require(me, c.path("samajId")) { it.MANAGE_PROJECTS }
            val target = c.dbl("targetAmount") ?: fail(400, "লক্ষ্যমাত্রা দিন")
            projects.add(
                ProjectRow(samaj.id, c.need("title"), c.str("description")?.trim().orEmpty(), targetAmount = target, createdById = me.id),
            ).json()
        }
        r.patch("projects/{id}") { c ->
            val project = managed(c.me(), c.path("id"))
            // Only the keys sent change.
            if (c.has("title")) project.title = c.need("title")
            if (c.has("description")) project.description = c.str("description")?.trim().orEmpty()
            c.dbl("targetAmount")?.let { project.targetAmount = it }
            c.str("status")?.let {
                if (it !in statuses) fail(400, "অবস্থা সঠিক নয়")
                project.status = it
            }
            project.json()
        }
        r.delete("projects/{id}") { c ->
            val project = managed(c.me(), c.path("id"))
            roles.removeIf { it.projectId == project.id }
            tasks.removeIf { it.projectId == project.id }
            pledges.removeIf { it.projectId == project.id }
            ledger.removeIf { it.projectId == project.id }
            projects.remove(project.id)
        }
        r.post("projects/{id}/roles") { c ->
            val project = managed(c.me(), c.path("id"))
            val userId = c.need("userId")
            approvedMember(project.samajId, userId)
            val role = roles.add(ProjectRoleRow(project.id, userId, c.need("roleTitle")))
            Json.tree(role).apply { add("user", user(userId)) }
        }
        r.post("projects/{id}/tasks") { c ->
            val project = managed(c.me(), c.path("id"))
            val assignee = c.str("assignedToId")?.takeIf { it.isNotBlank() }
            assignee?.let { approvedMember(project.samajId, it) }
            tasks.add(ProjectTaskRow(project.id, c.need("title"), c.str("description"), assignee, c.str("dueDate")))
        }
        r.patch("projects/tasks/{taskId}") { c ->
            val me = c.me()
            val task = tasks.find(c.path("taskId"))
            val project = projects.find(task.projectId)
            // The projects right, or the task's own assignee, moves a task along.
            if (task.assignedToId != me.id) SamajArea.require(me, project.samajId) { it.MANAGE_PROJECTS }
            val status = c.need("status")
            if (status !in taskStatuses) fail(400, "অবস্থা সঠিক নয়")
            task.status = status
            task
        }
        r.post("projects/{id}/pledges") { c ->
            val me = c.me()
            val project = visible(me, c.path("id"))
            val amount = c.dbl("pledgedAmount")?.takeIf { it > 0 } ?: fail(400, "অঙ্গীকারের পরিমাণ দিন")
            pledges.add(PledgeRow(project.id, me.id, amount))
        }
        r.post("projects/{id}/ledger") { c ->
            val me = c.me()
            val project = managed(me, c.path("id"))
            val type = c.need("type")
            if (type != "INCOME" && type != "EXPENSE") fail(400, "ধরন সঠিক নয়")
            val amount = c.dbl("amount")?.takeIf { it > 0 } ?: fail(400, "টাকার পরিমাণ দিন")
            val contributorId = c.str("contributorId")
            contributorId?.let { approvedMember(project.samajId, it) }
            val entry = LedgerEntryRow(
                project.id, type, amount, c.need("description"),
                contributorId = contributorId,
                contributorName = c.str("contributorName"),
                recordedById = me.id,
                receiptImageUrl = c.str("receiptImageUrl"),
            )
            if (type == "INCOME") {
                project.lastReceiptNo += 1
                entry.receiptNo = project.lastReceiptNo
                contributorId?.let { payPledges(project.id, it, amount) }
            }
            ledger.add(entry).json()
        }
    }
}
