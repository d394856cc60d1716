// Stand-in for the app's backend server: runs it alone, on the port of BuildConfig.API_BASE_URL, for manual use.
package backend

fun main() {
    Backend.start()
    println("[backend] stand-in backend on ${Backend.baseUrl}")
    Thread.currentThread().join()
}
