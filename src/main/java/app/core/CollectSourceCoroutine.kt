/*
 * Collects the SuspendingSource stored in the holder; a null value or a value of any other type
 * throws.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectSourceCoroutine(holder: ValueHolder2) {
    (holder.value!! as SuspendingSource).collect()
}
