// Stand-in for the app's backend server: each user's notifications and a samaj's broadcast.
package backend

class NotificationRow(
    var userId: String = "",
    var title: String = "",
    var body: String = "",
    var isRead: Boolean = false,
) : Row()

object NotificationArea : Area {
    val notifications = Store.table("Notification", "বিজ্ঞপ্তি", NotificationRow::class.java)

    /** Puts a notification in [userId]'s list; other areas call this for what concerns a user. */
    fun notify(userId: String, title: String, body: String): NotificationRow =
        notifications.add(NotificationRow(userId, title, body))

    /** Tells every approved member of [samajId] but [senderId], as a broadcast, urgent event or janaza does. */
    fun notifyMembers(samajId: String, senderId: String, title: String, body: String) =
        Store.members.filter { it.samajId == samajId && it.status == "APPROVED" && it.userId != senderId }
            .forEach { notify(it.userId, title, body) }

    private fun mine(c: Call): NotificationRow {
        val me = c.me()
        return notifications[c.path("id")]?.takeIf { it.userId == me.id } ?: fail(404, "বিজ্ঞপ্তি পাওয়া যায়নি")
    }

    override fun register(r: Router) {
        r.get("notifications") { c ->
            val me = c.me()
            // Rows are kept in the order they were made, so newest first is that order reversed.
            notifications.filter { it.userId == me.id }.reversed()
        }
        r.post("notifications/{id}/read") { c -> mine(c).isRead = true }
        r.delete("notifications/{id}") { c -> notifications.remove(mine(c).id) }
        r.post("samaj/{samajId}/notifications/broadcast") { c ->
            val me = c.me()
            val samaj = SamajArea.require(me, c.path("samajId")) { it.MANAGE_EVENTS }
            val title = c.need("title")
            val body = c.need("body")
            notifyMembers(samaj.id, me.id, title, body)
        }
    }
}
