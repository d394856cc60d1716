// Stand-in for the app's backend server: the app admin's portal, generic over every table in Store.tables.
package backend

import com.google.gson.JsonObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** One field of a table as the app's AdminField reads it; [field] is the record class's own. */
class FieldMeta(
    val name: String,
    val type: String,
    val kind: String,
    val isRequired: Boolean,
    val isList: Boolean,
    val isId: Boolean,
    val isReadOnly: Boolean,
    val hasDefault: Boolean,
    val enumValues: List<String>?,
    val relationTo: String?,
    @Transient val field: Field,
)

object AdminArea : Area {
    private val bloodGroups = listOf("A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-")

    /** The fields that take one of a few values, by "Table.field". */
    private val enums = mapOf(
        "User.bloodGroup" to bloodGroups,
        "SamajMember.role" to listOf("MEMBER", "COMMITTEE", "ADMIN"),
        "SamajMember.status" to listOf("PENDING", "APPROVED"),
        "CommitteeMember.role" to listOf("MEMBER", "ADMIN"),
        "Project.status" to listOf("PROPOSED", "ONGOING", "COMPLETED", "STALLED"),
        "ProjectTask.status" to listOf("PENDING", "IN_PROGRESS", "DONE"),
        "ChandaPledge.status" to listOf("PLEDGED", "PARTIAL", "PAID"),
        "LedgerEntry.type" to listOf("INCOME", "EXPENSE"),
        "BloodRequest.bloodGroup" to bloodGroups,
        "BloodRequest.status" to listOf("OPEN", "FULFILLED", "CANCELLED"),
        "Reaction.type" to listOf("SUPPORT", "DISLIKE"),
        "Report.targetType" to listOf("POST", "COMMENT"),
    )

    /** Relation fields named for the part a user plays ("authorId", "createdById") rather than "userId". */
    private val userRoles = setOf("author", "requester", "donor", "reporter", "contributor", "assignedTo", "createdBy", "recordedBy")

    /** Tables the devices themselves fill; editing them by hand makes no sense. */
    private val readOnlyTables = setOf("DeviceToken")

    private val displayNames = listOf("name", "title", "label", "headName", "phone")

    private fun admin(c: Call): UserRow =
        c.me().also { if (!it.isAppAdmin) fail(403, "শুধু অ্যাপ অ্যাডমিন এই কাজ করতে পারেন") }

    private fun table(c: Call): Table<*> = Store.tables[c.path("table")] ?: fail(404, "\"${c.path("table")}\" নামে কোনো টেবিল নেই")

    /** The stored fields of a record class, Row's own (id, createdAt) first, hidden ones left out. */
    fun fields(t: Table<*>): List<FieldMeta> {
        // A fresh record tells which fields are optional (null by default).
        val blank = Json.gson.fromJson("{}", t.type)
        return generateSequence<Class<*>>(t.type) { it.superclass }.takeWhile { it != Any::class.java }.toList().reversed()
            .flatMap { it.declaredFields.toList() }
            .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic && '$' !in it.name && it.getAnnotation(Hidden::class.java) == null }
            .map { f ->
                f.isAccessible = true
                val type = when (f.type) {
                    String::class.java -> if (f.name.endsWith("At")) "DateTime" else "String"
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaObjectType -> "Int"
                    Double::class.javaPrimitiveType, Double::class.javaObjectType, Float::class.javaPrimitiveType, Float::class.javaObjectType -> "Float"
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "Boolean"
                    else -> "Json"
                }
                val enumValues = enums["${t.name}.${f.name}"]
                // "userId" points to User, "requestId" to the one table named "…Request", "authorId" to a User.
                val base = f.name.removeSuffix("Id")
                val model = base.replaceFirstChar { it.uppercase() }
                val relationTo = if (!f.name.endsWith("Id") || type != "String") null
                else model.takeIf { it in Store.tables } ?: Store.tables.keys.singleOrNull { it.endsWith(model) }
                    ?: "User".takeIf { base in userRoles }
                val default = f.get(blank)
                FieldMeta(
                    name = f.name,
                    type = type,
                    kind = if (enumValues != null) "enum" else if (type == "Json") "object" else "scalar",
                    isRequired = default != null,
                    isList = List::class.java.isAssignableFrom(f.type),
                    isId = f.name == "id",
                    isReadOnly = f.name == "id" || f.name == "createdAt",
                    hasDefault = default != null && default != "",
                    enumValues = enumValues,
                    relationTo = relationTo,
                    field = f,
                )
            }
    }

    private fun displayField(fields: List<FieldMeta>): String =
        displayNames.firstOrNull { n -> fields.any { it.name == n } } ?: "id"

    /** A record's readable name: its display field, else the names of what it links (one level deep), else its id. */
    fun label(t: Table<*>, row: Row, deep: Boolean = true): String {
        val fields = fields(t)
        fields.find { it.name == displayField(fields) && !it.isId }?.field?.get(row)?.toString()
            ?.takeIf { it.isNotBlank() }?.let { return it }
        if (!deep) return row.id
        return fields.filter { it.relationTo != null }
            .mapNotNull { f -> Store.tables[f.relationTo]?.let { rt -> rt[f.field.get(row) as String?]?.let { label(rt, it, false) } } }
            .joinToString(" · ").ifBlank { row.id }
    }

    private fun recordJson(t: Table<*>, row: Row): JsonObject = Json.tree(row).apply { addProperty("__label", label(t, row)) }

    /** Rows whose string fields (id included) or label hold [q], ignoring case; all rows without one. */
    private fun search(t: Table<*>, q: String?): List<Row> {
        val strings = fields(t).filter { it.field.type == String::class.java }
        return t.filter { row ->
            q.isNullOrBlank() || label(t, row).contains(q, true) ||
                strings.any { (it.field.get(row) as String?)?.contains(q, true) == true }
        }
    }

    private val localTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    private val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    /** The form's text turned into the field's type; blank clears an optional field. */
    private fun convert(f: FieldMeta, text: String): Any? {
        val v = text.trim()
        if (v.isEmpty()) return when {
            !f.isRequired -> null
            f.field.type == String::class.java && f.kind == "scalar" && f.relationTo == null -> ""
            else -> fail(400, "'${f.name}' দেওয়া হয়নি")
        }
        val bad = { fail(400, "'${f.name}' ঘরের মান \"$v\" সঠিক নয়") }
        if (f.enumValues != null && v !in f.enumValues) bad()
        if (f.relationTo != null && Store.tables[f.relationTo]?.get(v) == null) bad()
        return when (f.field.type) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> v.toIntOrNull() ?: bad()
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> v.toLongOrNull() ?: bad()
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> v.toDoubleOrNull() ?: bad()
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> v.toFloatOrNull() ?: bad()
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> v.toBooleanStrictOrNull() ?: bad()
            // The form shows times in local time ("yyyy-MM-dd HH:mm"); stored ones are ISO in UTC.
            String::class.java -> if (f.type != "DateTime") v else iso.format(
                runCatching { Instant.parse(v) }.getOrNull()
                    ?: runCatching { LocalDateTime.parse(v, localTime).atZone(ZoneId.systemDefault()).toInstant() }.getOrElse { bad() },
            )
            // Lists show as their items joined by ", "; brackets make that JSON again.
            else -> runCatching { Json.gson.fromJson<Any?>(if (f.isList && !v.startsWith("[")) "[$v]" else v, f.field.genericType) }
                .getOrElse { bad() }
        }
    }

    /** Sets the fields [c]'s {"data": {field: text}} names on [row]. */
    private fun write(c: Call, t: Table<*>, row: Row) {
        val fields = fields(t)
        c.body.getAsJsonObject("data")?.entrySet()?.forEach { (name, value) ->
            val f = fields.find { it.name == name && !it.isReadOnly } ?: fail(400, "'$name' ঘরটি বদলানো যায় না")
            f.field.set(row, convert(f, if (value.isJsonNull) "" else value.asString))
        }
    }

    private fun editable(t: Table<*>): Table<*> = t.also { if (it.name in readOnlyTables) fail(400, "${it.label} টেবিলটি শুধু দেখা যায়") }

    override fun register(r: Router) {
        r.get("admin/overview") { c ->
            admin(c)
            fun count(name: String) = Store.tables[name]?.rows?.size ?: 0
            // Money is every stored entry with an INCOME or EXPENSE type and an amount, whatever its table.
            val money = Store.tables.values.flatMap { t ->
                val f = fields(t).associateBy { it.name }
                val type = f["type"]?.field ?: return@flatMap emptyList()
                val amount = f["amount"]?.field ?: return@flatMap emptyList()
                t.map { type.get(it) to ((amount.get(it) as? Number)?.toDouble() ?: 0.0) }
            }
            val income = money.filter { it.first == "INCOME" }.sumOf { it.second }
            val expense = money.filter { it.first == "EXPENSE" }.sumOf { it.second }
            mapOf(
                "userCount" to count("User"),
                "samajCount" to count("Samaj"),
                "projectCount" to count("Project"),
                "mosqueCount" to count("Mosque"),
                "postCount" to count("Post"),
                "pendingMemberRequests" to Store.members.count { it.status == "PENDING" },
                "totalIncome" to income,
                "totalExpense" to expense,
                "balance" to income - expense,
            )
        }
        r.get("admin/tables") { c ->
            admin(c)
            Store.tables.values.map { t ->
                val fields = fields(t)
                mapOf(
                    "name" to t.name,
                    "label" to t.label,
                    "readOnly" to (t.name in readOnlyTables),
                    "count" to t.rows.size,
                    "displayField" to displayField(fields),
                    "fields" to fields,
                )
            }
        }
        r.get("admin/tables/{table}/records") { c ->
            admin(c)
            val t = table(c)
            val found = search(t, c.query("q"))
            val skip = c.query("skip")?.toIntOrNull() ?: 0
            val take = c.query("take")?.toIntOrNull() ?: 50
            mapOf("total" to found.size, "skip" to skip, "take" to take, "rows" to found.drop(skip).take(take).map { recordJson(t, it) })
        }
        r.get("admin/tables/{table}/records/{id}") { c ->
            admin(c)
            val t = table(c)
            recordJson(t, t.find(c.path("id")))
        }
        r.post("admin/tables/{table}/records") { c ->
            admin(c)
            val t = editable(table(c))
            // A fresh record keeps its class's defaults (new id, createdAt now) where no value is given.
            val row = Json.gson.fromJson("{}", t.type)
            write(c, t, row)
            fields(t).find { it.isRequired && it.relationTo != null && it.field.get(row) == "" }
                ?.let { fail(400, "'${it.name}' দেওয়া হয়নি") }
            @Suppress("UNCHECKED_CAST")
            recordJson(t, (t as Table<Row>).add(row))
        }
        r.patch("admin/tables/{table}/records/{id}") { c ->
            admin(c)
            val t = editable(table(c))
            val row = t.find(c.path("id"))
            write(c, t, row)
            recordJson(t, row)
        }
        r.delete("admin/tables/{table}/records/{id}") { c ->
            admin(c)
            val t = editable(table(c))
            val id = t.find(c.path("id")).id
            // As the real database would: a record other records point to stays.
            Store.tables.values.firstOrNull { other ->
                fields(other).any { f -> f.relationTo == t.name && other.any { f.field.get(it) == id } }
            }?.let { fail(400, "${it.label} টেবিলের রেকর্ড এটির সাথে যুক্ত, তাই মোছা যাবে না") }
            t.remove(id)
        }
        r.get("admin/tables/{table}/options") { c ->
            admin(c)
            val t = table(c)
            search(t, c.query("q")).take(50).map { mapOf("id" to it.id, "label" to label(t, it)) }
        }
    }
}
