/*
 * Bundles several throwables into one unchecked exception.
 */
package com.pelrerel.amiondroid.sources.utils

class CompositeException(
    exceptions: List<Throwable>,
) : RuntimeException() {
    val exceptions: List<Throwable>
    override val message: String

    init {
        this.exceptions = exceptions
        // Each cause gets its own line, and a cause whose message is null shows as "null".
        this.message = "${exceptions.size} exceptions occurred:\n ${exceptions.joinToString("\n ") { it.message.toString() }}"
    }
}
