/*
 * Logs through Timber which values changed between successive states passed to
 * trackNewComposition, keeping the previous state and a change counter. Primitive-like values are
 * logged directly, lists are compared element by element, and other objects property by property
 * through Kotlin reflection. Changes found on the object path are cached for printCachedStates to
 * replay.
 */
package com.pelrerel.amiondroid.presentation.compose.utils

import kotlin.reflect.full.memberProperties
import timber.log.Timber

private const val TAG = "RecompositionTracker"

class RecompositionTracker {

    /**
     * Holds one map of property name to old and new value per cached change; lateinit, so
     * printCachedStates throws before the first trackNewComposition call.
     */
    private lateinit var cachedStates: ArrayList<Map<String, Pair<Any?, Any?>>>
    var recompositionCounter = 0

    private var currentState: Any? = null

    fun printCachedStates() {
        cachedStates.forEachIndexed { index, entry ->
            entry.values.forEachIndexed { i, propertyValue ->
                Timber.tag(TAG).d("On recomposition $index this value changed: ${entry.keys.elementAt(i)}'s value of ${propertyValue.first} changed to ${propertyValue.second}")
            }
        }
    }

    fun trackNewComposition(newState: Any) {
        // The first call only stores the state and creates the cache; nothing is compared, and the
        // counter goes from 0 to 1.
        if (currentState == null) {
            Timber.tag(TAG).d("You're entering first composition.")
            currentState = newState
            cachedStates = ArrayList()
            recompositionCounter++
            return
        }
        // Uses equals, so a data class instance with identical values counts as unchanged and
        // leaves the counter as is.
        if (currentState != newState) {
            when (newState::class) {
                Int::class, Boolean::class, String::class, Double::class, Float::class, Char::class -> {
                    Timber.tag(TAG).d("On recomposition $recompositionCounter ${requireNotNull(currentState)}'s value changed to $newState")
                }
                ArrayList::class, List::class -> {
                    val map: MutableMap<String, Pair<Any?, Any?>> = mutableMapOf()
                    (newState as ArrayList<Any>).forEachIndexed { index, state ->
                        if (currentState is List<*> && index < (currentState as List<*>).size) {
                            val oldState = (currentState as List<*>)[index]
                            state::class.memberProperties.forEach {
                                val oldValue = it.getter.call(oldState)
                                val newValue = it.getter.call(state)
                                if (oldValue != newValue) {
                                    Timber.tag(TAG).d(
                                        "On recomposition $recompositionCounter ${it.name}'s value of ${if (oldValue is List<*>) oldValue.size else oldValue} changing to ${if (newValue is List<*>) newValue.size  else newValue} caused recomposition"
                                    )
                                    map[it.name] = Pair(oldValue, newValue)
                                }
                            }
                        }
                    }
                }
                else -> {

                    val map: MutableMap<String, Pair<Any?, Any?>> = mutableMapOf()
                    newState::class.memberProperties.forEach {
                        // Calling the getter on currentState needs it to be an instance of
                        // newState's class.
                        val oldValue = it.getter.call(requireNotNull(currentState))
                        val newValue = it.getter.call(newState)
                        if (oldValue != newValue) {
                            // List-valued properties are logged by size, so a list growing from 3
                            // to 4 items logs "3 changing to 4".
                            Timber.tag(TAG).d("On recomposition $recompositionCounter ${it.name}'s value of ${if (oldValue is List<*>) oldValue.size else oldValue} changing to ${if (newValue is List<*>) newValue.size  else newValue} caused recomposition")
                            map[it.name] = Pair(oldValue, newValue)
                        }
                    }
                    cachedStates.add(map)
                }
            }
            recompositionCounter++
            currentState = newState
        }
    }
}
