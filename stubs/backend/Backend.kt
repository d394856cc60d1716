// Stand-in for the app's backend server: starts, stops and resets it, and lists its areas.
package backend

import com.rallavex.BuildConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI

/** One area of the API; it registers its routes and keeps its own tables as properties. */
interface Area {
    fun register(r: Router)
}

object Backend {
    // One line per area.
    private val areas: List<Area> = listOf(
        FeedArea,
        UploadArea,
        CommitteeArea,
        AuthArea,
        BloodArea,
        EventsArea,
        SamajArea,
        UpdateArea,
        PlacesArea,
        AdminArea,
        MosqueArea,
        DirectoryArea,
        NotificationArea,
        ModerationArea,
        FundsArea,
        FundReceiptArea,
        ProjectsArea,
        ReceiptArea,
        MembersArea,
        QurbaniArea,
        WelfareArea,
    )

    private var server: HttpServer? = null
    var port = 0
        private set

    // The update feed's newest build; versionCode 0 means no newer build than the app's.
    var latestVersionCode = 0
    var latestVersionName = ""
    var latestUrl = ""
    var latestNotes: String? = null

    /** Starts serving on 127.0.0.1:[port]; does nothing when already running. */
    @Synchronized
    fun start(port: Int = URI(BuildConfig.API_BASE_URL).port) {
        if (server != null) return
        val router = Router().also { r -> areas.forEach { it.register(r) } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { router.handle(it) }
            start()
        }
        this.port = port
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Empties every table and forgets OTPs, sessions and the offered update. */
    fun reset() = synchronized(Store) {
        Store.reset()
        latestVersionCode = 0
        latestVersionName = ""
        latestUrl = ""
        latestNotes = null
    }

    /** The last OTP "sent" to [phone] and not yet used. */
    fun lastOtp(phone: String): String? = synchronized(Store) { Store.otps[phone] }

    /** Where this server is reached, for URLs it hands out. */
    val baseUrl get() = "http://127.0.0.1:$port"
}
