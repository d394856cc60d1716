// Stand-in for the app's backend server: a samaj's events.
package backend

class EventRow(
    var samajId: String = "",
    var title: String = "",
    var description: String = "",
    var type: String = "",
    var location: String? = null,
    /** ISO UTC instant as the app sends it, so the text order is the time order. */
    var startAt: String = "",
    var isUrgentBroadcast: Boolean = false,
    var createdById: String? = null,
) : Row()

object EventsArea : Area {
    val events = Store.table("SamajEvent", "অনুষ্ঠান", EventRow::class.java)

    override fun register(r: Router) {
        r.get("samaj/{samajId}/events") { c ->
            val samaj = SamajArea.requireMember(c.me(), c.path("samajId"))
            // Earliest first: the app shows upcoming in this order and the past reversed.
            events.filter { it.samajId == samaj.id }.sortedBy { it.startAt }
        }
        r.post("samaj/{samajId}/events") { c ->
            val me = c.me()
            val samaj = SamajArea.require(me, c.path("samajId")) { it.MANAGE_EVENTS }
            val title = c.need("title")
            val event = events.add(
                EventRow(
                    samajId = samaj.id,
                    title = title,
                    description = c.str("description")?.takeIf { it.isNotBlank() } ?: title,
                    type = c.need("type"),
                    location = c.str("location"),
                    startAt = c.need("startAt"),
                    isUrgentBroadcast = c.bool("isUrgentBroadcast") == true,
                    createdById = me.id,
                ),
            )
            // An urgent event goes to every other approved member's notifications.
            if (event.isUrgentBroadcast) NotificationArea.notifyMembers(samaj.id, me.id, event.title, event.description)
            event
        }
    }
}
