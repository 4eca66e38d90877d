package com.pelrerel.amiondroid.domain.utils

/**
 * A copy of the list in which each element matching [predicate] is swapped for what [mapper] makes
 * of it; the others stay as they are, in place.
 */
fun <T> List<T>.replace(predicate: (T) -> Boolean, mapper: (T) -> T): List<T> =
    map { if (predicate(it)) mapper(it) else it }
