// Stand-in for the app's backend server: monthly funds, their subscribers, the year grid, payments and reminders.
package backend

import com.google.gson.JsonObject
import java.time.YearMonth

class MonthlyFundRow(
    var samajId: String = "",
    var name: String = "",
    var purpose: String? = null,
    var monthlyAmount: Double = 0.0,
    var isActive: Boolean = true,
    var createdById: String? = null,
    // The fund's receipt book: the last number handed out, never reused after an undo.
    @Hidden var lastReceiptNo: Int = 0,
) : Row()

/** A member on a fund's list, paying [amount] a month from [joinedMonth] ("yyyy-MM"). */
class FundSubscriberRow(
    var fundId: String = "",
    var userId: String = "",
    var amount: Double = 0.0,
    var joinedMonth: String = "",
) : Row()

/** One month ("yyyy-MM") paid by a subscriber, with its receipt number. */
class FundPaymentRow(
    var fundId: String = "",
    var userId: String = "",
    var month: String = "",
    var amount: Double = 0.0,
    var receiptNo: Int = 0,
    var paidAt: String = Json.now(),
    var recordedById: String = "",
) : Row()

object FundsArea : Area {
    val funds = Store.table("Fund", "চাঁদা", MonthlyFundRow::class.java)
    val subscribers = Store.table("FundSubscriber", "চাঁদার সদস্য", FundSubscriberRow::class.java)
    val payments = Store.table("FundPayment", "চাঁদা জমা", FundPaymentRow::class.java)

    fun currentMonth(): String = YearMonth.now().toString()

    /** The fund, when [me] holds the funds right in its samaj; else 403. */
    private fun managed(me: UserRow, fundId: String): MonthlyFundRow =
        funds.find(fundId).also { SamajArea.require(me, it.samajId) { caps -> caps.MANAGE_FUNDS } }

    /** The fund's grid for [year]: a row per subscriber with that year's payments by month. */
    private fun grid(fund: MonthlyFundRow, year: Int): JsonObject {
        val yearPayments = payments.filter { it.fundId == fund.id && it.month.startsWith("$year-") }
        val rows = subscribers.filter { it.fundId == fund.id }.map { s ->
            JsonObject().apply {
                add("user", Store.users.find(s.userId).json())
                addProperty("amount", s.amount)
                addProperty("joinedMonth", s.joinedMonth)
                add("payments", JsonObject().also { map ->
                    yearPayments.filter { it.userId == s.userId }.forEach { map.add(it.month, Json.tree(it)) }
                })
            }
        }
        return JsonObject().apply {
            add("fund", Json.tree(fund))
            add("rows", Json.gson.toJsonTree(rows))
            addProperty("currentMonth", currentMonth())
            addProperty("collected", yearPayments.sumOf { it.amount })
        }
    }

    private fun subscribe(fund: MonthlyFundRow, userId: String, amount: Double?): FundSubscriberRow =
        subscribers.add(FundSubscriberRow(fund.id, userId, amount ?: fund.monthlyAmount, currentMonth()))

    override fun register(r: Router) {
        r.get("samaj/{samajId}/funds") { c ->
            val samaj = SamajArea.requireMember(c.me(), c.path("samajId"))
            funds.filter { it.samajId == samaj.id }
        }
        r.post("samaj/{samajId}/funds") { c ->
            val me = c.me()
            val samaj = SamajArea.require(me, c.path("samajId")) { it.MANAGE_FUNDS }
            val amount = c.dbl("monthlyAmount")?.takeIf { it > 0 } ?: fail(400, "মাসিক পরিমাণ দিন")
            funds.add(MonthlyFundRow(samaj.id, c.need("name"), c.str("purpose")?.takeIf { it.isNotBlank() }, amount, createdById = me.id))
        }
        r.patch("funds/{id}") { c ->
            val fund = managed(c.me(), c.path("id"))
            // Only the keys sent change; a blank purpose clears it.
            if (c.has("name")) fund.name = c.need("name")
            if (c.has("purpose")) fund.purpose = c.str("purpose")?.takeIf { it.isNotBlank() }
            c.dbl("monthlyAmount")?.let { if (it <= 0) fail(400, "মাসিক পরিমাণ দিন"); fund.monthlyAmount = it }
            c.bool("isActive")?.let { fund.isActive = it }
            fund
        }
        r.get("funds/{id}/grid") { c ->
            val fund = funds.find(c.path("id"))
            SamajArea.requireMember(c.me(), fund.samajId)
            grid(fund, c.query("year")?.toIntOrNull() ?: YearMonth.now().year)
        }
        r.post("funds/{id}/payments") { c ->
            val me = c.me()
            val fund = managed(me, c.path("id"))
            val userId = c.need("userId")
            val month = c.need("month")
            val sub = subscribers.firstOrNull { it.fundId == fund.id && it.userId == userId }
                ?: fail(400, "এই সদস্য চাঁদার তালিকায় নেই")
            if (payments.any { it.fundId == fund.id && it.userId == userId && it.month == month }) {
                fail(400, "এই মাসের চাঁদা আগেই জমা হয়েছে")
            }
            fund.lastReceiptNo += 1
            payments.add(FundPaymentRow(fund.id, userId, month, c.dbl("amount") ?: sub.amount, fund.lastReceiptNo, recordedById = me.id))
        }
        r.delete("funds/payments/{paymentId}") { c ->
            val payment = payments.find(c.path("paymentId"))
            managed(c.me(), payment.fundId)
            payments.remove(payment.id)
        }
        r.post("funds/{id}/subscribers") { c ->
            val fund = managed(c.me(), c.path("id"))
            val userId = c.need("userId")
            Store.members.firstOrNull { it.samajId == fund.samajId && it.userId == userId && it.status == "APPROVED" }
                ?: fail(400, "ইনি এই সমাজের সদস্য নন")
            if (subscribers.any { it.fundId == fund.id && it.userId == userId }) fail(400, "ইনি আগেই তালিকায় আছেন")
            subscribe(fund, userId, c.dbl("amount"))
        }
        r.post("funds/{id}/subscribers/all") { c ->
            val fund = managed(c.me(), c.path("id"))
            val listed = subscribers.filter { it.fundId == fund.id }.map { it.userId }.toSet()
            Store.members.filter { it.samajId == fund.samajId && it.status == "APPROVED" && it.userId !in listed }
                .forEach { subscribe(fund, it.userId, null) }
        }
        r.delete("funds/{id}/subscribers/{userId}") { c ->
            val fund = managed(c.me(), c.path("id"))
            // The member's past payments stay on record.
            subscribers.removeIf { it.fundId == fund.id && it.userId == c.path("userId") }
        }
        r.post("funds/{id}/remind") { c ->
            val fund = managed(c.me(), c.path("id"))
            val month = c.need("month")
            // Everyone on the list who had joined by that month and has not paid it.
            subscribers.filter { s ->
                s.fundId == fund.id && s.joinedMonth <= month &&
                    payments.none { it.fundId == fund.id && it.userId == s.userId && it.month == month }
            }.forEach { s ->
                NotificationArea.notify(
                    s.userId,
                    "${fund.name}: চাঁদা বাকি",
                    "$month মাসের ৳${s.amount.toLong()} চাঁদা এখনো জমা হয়নি। অনুগ্রহ করে জমা দিন।",
                )
            }
        }
    }
}
