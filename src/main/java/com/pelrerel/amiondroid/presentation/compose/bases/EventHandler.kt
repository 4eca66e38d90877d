package com.pelrerel.amiondroid.presentation.compose.bases

/**
 * A handler built with the same keys is treated as equal, even when its lambda captures different
 * values.
 */
data class EventHandler<E : UiEvent>(
    val key: Any? = null,
    val key1: Any? = null,
    val handle: (E) -> Unit
) {
    // Only the keys take part in equality; the handle lambda does not.
    override fun equals(other: Any?): Boolean {
        // A non-EventHandler or null gives null here, so the comparison fails unless both keys are
        // null.
        val otherEventHandler = other as? EventHandler<*>

        return key == otherEventHandler?.key &&
                key1 == otherEventHandler?.key1
    }

    override fun hashCode(): Int {
        return handle.hashCode()
    }
}
