package com.pelrerel.amiondroid.presentation.utils.recyclerview.items

/**
 * Should be implemented by any class that can be empty. This does not refer to a nullable value but
 * rather the class itself having no data.
 */
interface IsEmptyInterface {
    /**
     * Should be implemented by the class itself to determine if it has no data. Default of false for
     * any class.
     *
     * @return true if the class has no data, false if it does.
     */
    val isEmpty: Boolean
        get() = false

    /**
     * Passes the inverse of [isEmpty]
     *
     * @return true if the class has data, false if it is empty.
     */
    val isNotEmpty: Boolean
        get() = !isEmpty
}
