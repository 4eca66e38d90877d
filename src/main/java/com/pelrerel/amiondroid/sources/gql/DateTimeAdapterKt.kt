/*
 * Parses a run of ASCII digits in a char array into an Int, throwing NumberFormatException on any
 * non-digit.
 */
@file:JvmName("DateTimeAdapterKt")

package com.pelrerel.amiondroid.sources.gql

import java.security.InvalidParameterException
import kotlin.math.pow

internal fun CharArray.parseInt(offset: Int = 0, len: Int): Int {
    if (len > 10) {
        throw InvalidParameterException("range too big")
    }
    // Each digit is weighted by its place, e.g. "07" gives 0*10 + 7*1 = 7.
    return copyOfRange(offset, offset + len).foldIndexed(0) { index, acc, c ->
        acc + c.toIntValue() * 10.0.pow(len - 1 - index).toInt()
    }
}

// ascii
fun Char.toIntValue(): Int =
    if (this in '0'..'9') {
        this - '0'
    } else {
        throw NumberFormatException()
    }
