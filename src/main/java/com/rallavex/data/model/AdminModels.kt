/*
 * Turns a Gson element into the plain text shown in an editable form field.
 */
package com.rallavex.data.model

import com.google.gson.JsonElement

fun JsonElement?.asFormText(): String = when {
    // A missing element and JSON null both give an empty string.
    this == null || isJsonNull -> ""
    isJsonPrimitive -> asString
    // Arrays join their items with commas, e.g. [1,"a"] gives "1, a"; objects or nested arrays
    // inside keep their JSON text.
    isJsonArray -> asJsonArray.joinToString(", ") { item ->
        if (item.isJsonPrimitive) item.asString else item.toString()
    }
    else -> toString()
}
