// Stand-in for the app's backend server: image and audio uploads, kept in memory and served back.
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object UploadArea : Area {
    /** file name → its bytes and type; the URL handed out ends in this name. */
    val files = ConcurrentHashMap<String, Raw>()

    /** The part named "file" of a multipart/form-data body: its bytes and content type. */
    private fun filePart(c: Call): Raw {
        val boundary = c.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            ?.takeIf { it.isNotEmpty() } ?: fail(400, "multipart ফাইল পাঠানো হয়নি")
        // ISO-8859-1 maps each byte to one char, so string positions are byte positions.
        val text = String(c.raw, Charsets.ISO_8859_1)
        val delimiter = "--$boundary"
        var at = text.indexOf(delimiter)
        while (at >= 0) {
            val headStart = at + delimiter.length + 2
            val headEnd = text.indexOf("\r\n\r\n", headStart)
            // The part's bytes end at the CRLF before the next delimiter.
            val next = if (headEnd < 0) -1 else text.indexOf("\r\n$delimiter", headEnd)
            if (next < 0) break
            val head = text.substring(headStart, headEnd)
            if (Regex("""name="file"""").containsMatchIn(head)) {
                val type = Regex("""(?i)content-type:\s*(\S+)""").find(head)?.groupValues?.get(1) ?: "application/octet-stream"
                return Raw(c.raw.copyOfRange(headEnd + 4, next), type)
            }
            at = next + 2
        }
        fail(400, "'file' দেওয়া হয়নি")
    }

    private fun store(c: Call, ext: String): Map<String, String> {
        c.me()
        val file = filePart(c)
        val name = "${UUID.randomUUID()}.${file.type.substringAfter('/', ext).substringBefore(';')}"
        files[name] = file
        return mapOf("url" to "${Backend.baseUrl}/files/$name")
    }

    override fun register(r: Router) {
        r.post("uploads/image") { c -> store(c, "jpg") }
        r.post("uploads/audio") { c -> store(c, "m4a") }
        r.get("/files/{name}") { c -> files[c.path("name")] ?: fail(404, "ফাইল পাওয়া যায়নি") }
    }
}
