// Stand-in for the app's backend server: routing, the request object, errors and JSON.
package backend

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rallavex.BuildConfig
import com.sun.net.httpserver.HttpExchange
import java.net.URI
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A failure sent to the app as {"message": ...} with [status]. */
class ApiError(val status: Int, message: String) : RuntimeException(message)

fun fail(status: Int, message: String): Nothing = throw ApiError(status, message)

/** A non-JSON answer (e.g. an uploaded file served back). */
class Raw(val bytes: ByteArray, val type: String)

object Json {
    val gson = GsonBuilder()
        .serializeNulls()
        .disableHtmlEscaping()
        .setExclusionStrategies(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes) = f.getAnnotation(Hidden::class.java) != null
            override fun shouldSkipClass(c: Class<*>) = false
        })
        .create()

    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    /** Now as JS toISOString() gives it. */
    fun now(): String = iso.format(Instant.now())

    fun tree(value: Any): JsonObject = gson.toJsonTree(value).asJsonObject
}

class Call(val exchange: HttpExchange, private val params: Map<String, String>) {
    val raw: ByteArray = exchange.requestBody.readBytes()
    val body: JsonObject = runCatching { JsonParser.parseString(String(raw)).asJsonObject }.getOrDefault(JsonObject())
    private val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decode() to it.substringAfter('=', "").decode() }

    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = query[name]
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    // Body fields: absent and JSON null both read as null; has() tells them apart for PATCH.
    fun has(key: String) = body.has(key)
    private fun value(key: String): JsonElement? = body.get(key)?.takeUnless { it.isJsonNull }
    fun str(key: String): String? = value(key)?.asString
    fun dbl(key: String): Double? = value(key)?.asDouble
    fun int(key: String): Int? = value(key)?.asInt
    fun bool(key: String): Boolean? = value(key)?.asBoolean
    fun need(key: String): String = str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "'$key' দেওয়া হয়নি")

    private val user by lazy {
        header("Authorization")?.removePrefix("Bearer ")?.let { Store.sessions[it] }?.let { Store.users[it] }
    }

    /** The signed-in user of the Bearer token; 401 without one. */
    fun me(): UserRow = user ?: fail(401, "অনুগ্রহ করে আবার লগইন করুন")

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")
}

class Router {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Any?) {
        // Literal segments beat {params} at the same place ("samaj/mine" before "samaj/{id}").
        val rank = parts.joinToString("") { if (it.startsWith("{")) "0" else "1" }
    }

    private val routes = mutableListOf<Route>()

    // A path without a leading "/" is an API path, written as in ApiService; "/x" is absolute.
    private val apiPrefix = URI(BuildConfig.API_BASE_URL).path

    fun add(method: String, path: String, handler: (Call) -> Any?) {
        val full = if (path.startsWith("/")) path else apiPrefix + path
        routes += Route(method, full.split('/').filter { it.isNotEmpty() }, handler)
    }

    fun get(path: String, handler: (Call) -> Any?) = add("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = add("POST", path, handler)
    fun patch(path: String, handler: (Call) -> Any?) = add("PATCH", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = add("DELETE", path, handler)

    fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }
                .map { URLDecoder.decode(it, "UTF-8") }
            val route = routes
                .filter { r -> r.method == exchange.requestMethod && r.parts.size == segments.size &&
                    r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == segments[it] } }
                .maxByOrNull { it.rank }
                ?: fail(404, "পাওয়া যায়নি: ${exchange.requestMethod} ${exchange.requestURI.path}")
            val params = route.parts.indices.filter { route.parts[it].startsWith("{") }
                .associate { route.parts[it].trim('{', '}') to segments[it] }
            val call = Call(exchange, params)
            when (val result = synchronized(Store) { route.handler(call) }) {
                is Raw -> result.bytes.also { type = result.type }
                null, Unit -> "{}".toByteArray()
                else -> Json.gson.toJson(result).toByteArray()
            }
        } catch (e: Exception) {
            if (e !is ApiError) e.printStackTrace()
            status = (e as? ApiError)?.status ?: 500
            val message = if (e is ApiError) e.message else "সার্ভারে ত্রুটি: ${e.message}"
            Json.gson.toJson(mapOf("message" to message)).toByteArray()
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
