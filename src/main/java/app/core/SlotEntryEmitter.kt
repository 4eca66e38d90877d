package app.core

/**
 * Builds the block that yields the element of every occupied slot of [table],
 * storing the slot index in [slot2] before each element.
 */
fun slotEntryEmitter(table: HashSlotSet, slot2: SlotCursor): suspend SequenceScope<Any?>.() -> Unit = {
    val metadata = table.metadata
    val slots = table.elements
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            val specials = (slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L

            if (specials != -0x7f7f7f7f7f7f7f80L) {
                // This is 8 for every word but the last, where it is 7. With lastIndex 3, word 3
                // scans bytes 0 to 6 and then the loop stops.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)

                for (k in 0 until bitCount) {
                    // Occupied slots have a metadata byte below 0x80
                    if ((slot and 0xFFL) < 0x80L) {
                        // Each metadata word covers eight slots. Word 2, byte 3 is slot 19.
                        val index = (i shl 3) + k
                        // The index is set before the yield, so the consumer reads the slot of the
                        // element it just got.
                        slot2.index = index
                        yield(slots[index])
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }
    }
}
