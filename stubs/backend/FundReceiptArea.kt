// Stand-in for the app's backend server: the receipt of a fund payment.
package backend

object FundReceiptArea : Area {
    override fun register(r: Router) {
        r.get("receipts/fund-payment/{id}") { c ->
            val payment = FundsArea.payments.find(c.path("id"))
            val fund = FundsArea.funds.find(payment.fundId)
            val samaj = SamajArea.requireMember(c.me(), fund.samajId)
            val payer = Store.users[payment.userId]
            // The fields of the app's Receipt.
            mapOf(
                "receiptNo" to payment.receiptNo,
                "amount" to payment.amount,
                "payerName" to payer?.name,
                "payerPhone" to payer?.phone,
                "purpose" to "${fund.name} — ${payment.month}",
                "date" to payment.paidAt,
                "recordedByName" to Store.users[payment.recordedById]?.name.orEmpty(),
                "samajName" to samaj.name,
                "village" to samaj.village,
            )
        }
    }
}
