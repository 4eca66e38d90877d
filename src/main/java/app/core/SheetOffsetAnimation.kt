/*
 * Suspend block that animates the owner's offset to targetValue, choosing the spec by whether the
 * owner is expanded.
 */
package app.core

import androidx.compose.material3.h
import kotlinx.coroutines.CoroutineScope

class SheetOffsetAnimation(
    val owner: SheetOffsetOwner,
    val targetValue: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offset = owner.offset
        // With no offset, nothing animates.
        if (offset != null) {
            val spec = if (owner.isExpanded) h.f else h.g
            offset.animateTo(targetValue, spec)
        }
    }
}
