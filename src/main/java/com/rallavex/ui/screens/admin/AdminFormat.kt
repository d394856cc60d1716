package com.rallavex.ui.screens.admin

import com.google.gson.JsonObject
import com.rallavex.data.model.AdminField
import com.rallavex.data.model.AdminTable
import com.rallavex.data.model.asFormText
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Payload'ta datetime alanlarinin geldigi sabit UTC bicimleri. */
private val isoFormats = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    "yyyy-MM-dd'T'HH:mm:ss'Z'",
)

private const val LOCAL_PATTERN = "yyyy-MM-dd HH:mm"

/** ISO-8601 (UTC) degeri cihaz yerel saat diliminde okunabilir metne cevirir. */
fun isoToLocal(iso: String): String {
    for (pattern in isoFormats) {
        // A new parser is built on each call because SimpleDateFormat is not thread-safe, and UTC
        // is set because the trailing 'Z' is matched as a literal, not read as a zone.
        val parser = SimpleDateFormat(pattern, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // A value matching neither pattern, such as one without the 'Z' suffix or with other
        // fraction digits, fails every parse and falls through to being returned unchanged.
        val date = runCatching { parser.parse(iso) }.getOrNull() ?: continue
        // The output formatter keeps the device default time zone, so 2024-01-05T21:30:00Z shows
        // as "2024-01-06 00:30" at UTC+3.
        return SimpleDateFormat(LOCAL_PATTERN, Locale.US).format(date)
    }
    return iso
}

/** Bir alanin gosterim metnini verir (DateTime ise yerel saatte). */
fun displayValue(field: AdminField, row: JsonObject): String {
    val raw = row.get(field.name).asFormText()
    return if (field.type == "DateTime" && raw.isNotBlank()) isoToLocal(raw) else raw
}

/** Bir admin kaydi icin liste basligini cikarir (__label, yoksa ad alani, yoksa id). */
fun recordTitle(table: AdminTable, row: JsonObject): String {
    // Each step falls through on a blank result, so an empty label or name behaves like a missing
    // one.
    val label = row.get("__label").asFormText()
    if (label.isNotBlank()) return label
    val named = row.get(table.displayField).asFormText()
    if (named.isNotBlank()) return named
    return row.get("id").asFormText()
}

/** Kisa, bos olmayan en fazla uc alan degerini alt baslik olarak birlestirir. */
fun recordSubtitle(table: AdminTable, row: JsonObject): String =
    table.fields
        .asSequence()
        .filter { it.name != table.displayField && !it.isId && it.relationTo == null && it.type != "Json" }
        .map { displayValue(it, row) }
        .filter { it.isNotBlank() && it.length <= 40 }
        .take(3)
        .joinToString(" · ")
