// Stand-in for the app's backend server: the receipt of a project's ledger income.
package backend

object ReceiptArea : Area {
    override fun register(r: Router) {
        r.get("receipts/ledger/{id}") { c ->
            val entry = ProjectsArea.ledger.find(c.path("id"))
            val project = ProjectsArea.visible(c.me(), entry.projectId)
            val receiptNo = entry.receiptNo ?: fail(404, "এই হিসাবের কোনো রশিদ নেই")
            val samaj = Store.samaj.find(project.samajId)
            val payer = Store.users[entry.contributorId]
            // The fields of the app's Receipt.
            mapOf(
                "receiptNo" to receiptNo,
                "amount" to entry.amount,
                "payerName" to (payer?.name ?: entry.contributorName),
                "payerPhone" to payer?.phone,
                "purpose" to "${project.title} — ${entry.description}",
                "date" to entry.createdAt,
                "recordedByName" to Store.users[entry.recordedById]?.name.orEmpty(),
                "samajName" to samaj.name,
                "village" to samaj.village,
            )
        }
    }
}
