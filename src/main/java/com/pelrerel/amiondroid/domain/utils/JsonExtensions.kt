/*
 * Converts org.json objects into plain Kotlin maps. filterNullsAndArrays removes null and array
 * entries from the receiver itself, and toFilteredMap builds on it, also dropping omitted keys and
 * recursing into nested objects.
 */
package com.pelrerel.amiondroid.domain.utils

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.filterNullsAndArrays(): Map<String, Any> {
    val map = mutableMapOf<String, Any>()

    if (length() > 0) {
        // Remove all NULLs and JsonArrays
        val keysToRemove = mutableListOf<String>()
        keys().forEach { key ->
            if (isNull(key) || get(key) is JSONArray) {
                keysToRemove.add(key)
            }
        }
        // Keys are removed only after the scan, so the keys() iterator is not changed while it
        // runs.
        keysToRemove.forEach { remove(it) }

        keys().forEach { key ->
            map[key] = get(key)
        }
    }

    return map
}

/**
 * Example: {"a":1,"b":null,"c":[1],"d":{"e":"x","f":null},"g":"y"} with omittedKeys "g" gives
 * {"a":1,"d":{"e":"x"}}. Omitted keys apply only at the top level, since the nested call passes
 * none, and the receiver and nested objects lose their null and array entries.
 */
fun JSONObject.toFilteredMap(vararg omittedKeys: String): Map<String, Any> {
    val flatOMap: Map<String, Any>
    if (length() > 0) {
        flatOMap =
            filterNullsAndArrays()
                .filterKeys { it !in omittedKeys }
                .mapNotNull { (key, value) ->
                    when (value) {
                        is JSONObject -> key to value.toFilteredMap()
                        is Number -> key to value
                        is Boolean -> key to value
                        is String -> key to value
                        else -> null
                    }
                }
                .toMap()
    } else {
        flatOMap = emptyMap()
    }

    return flatOMap
}
