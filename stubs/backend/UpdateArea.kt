// Stand-in for the app's backend server: the update feed UpdateChecker reads (outside the API path).
package backend

import com.rallavex.BuildConfig
import java.net.URI

object UpdateArea : Area {
    override fun register(r: Router) {
        r.get(URI(BuildConfig.UPDATE_URL).path) {
            mapOf(
                "versionCode" to Backend.latestVersionCode,
                "versionName" to Backend.latestVersionName,
                "url" to Backend.latestUrl,
                "notes" to Backend.latestNotes,
            )
        }
    }
}
