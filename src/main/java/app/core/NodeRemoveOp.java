/*
 * Removes the last count slots of the current parent group in a SlotWriter. First, each of those
 * slots holding a RememberHolder is reported to the change tracker, and each holding an e has d()
 * called. The range is then checked and removed, and currentSlot is moved back.
 */
package app.core;

import androidx.compose.runtime.Applier;

public final class NodeRemoveOp extends SlotOperation {
    public static final NodeRemoveOp instance;

    static {
        instance = new NodeRemoveOp(1, 0, 2);
    }

    @Override
    public void apply(OperationArgs array, Applier applier, SlotWriter slots, ChangeTracker changeList) {
        int intValue = array.getInt_w8GmfQM(0);
        int slotCount = slots.slotCount();
        int i = slots.parent;
        int groupStart = slots.dataStart(slots.groups, slots.groupIndexToAddress(i));
        // For example, a data range of 10 to 20 with count 3 visits 17, 18 and 19. Math.max clamps
        // the start, so a count larger than the group visits only the group's own slots, and a
        // count of 0 or less visits none.
        int groupEnd = slots.dataEnd(slots.groups, slots.groupIndexToAddress(i + 1));
        // Release the trailing slots before they are removed.
        for (int max = Math.max(groupStart, groupEnd - intValue); max < groupEnd; max++) {
            Object obj = slots.slotData[slots.dataIndexToAddress(max)];
            if (obj instanceof RememberHolder) {
                // The position passed is slotCount - max, which is counted from the end of slot
                // storage.
                changeList.recordRemoval(slotCount - max, -1, -1, ((RememberHolder) obj).observer);
            } else if (obj instanceof androidx.compose.runtime.e) {
                ((androidx.compose.runtime.e) obj).d();
            }
        }
        boolean z = true;
        AuthLogHelper.runtimeCheck(intValue > 0);
        int i2 = slots.parent;
        int start = slots.dataStart(slots.groups, slots.groupIndexToAddress(i2));
        // removeStart is the first slot of the removed tail. The check below requires it to be at
        // or after the group's data start.
        int removeStart = slots.dataEnd(slots.groups, slots.groupIndexToAddress(i2 + 1)) - intValue;
        if (removeStart < start) {
            z = false;
        }
        AuthLogHelper.runtimeCheck(z);
        slots.removeSlots(removeStart, intValue, i2);
        int i3 = slots.currentSlot;
        // A currentSlot at or after the group's data start moves back by count. For example, 18
        // becomes 15 after removing 3.
        if (i3 >= start) {
            slots.currentSlot = i3 - intValue;
        }
    }

    @Override
    public String intParameterName(int param) {
        return IntParamKey.isIndex(param, 0) ? "count" : super.intParameterName(param);
    }

    public NodeRemoveOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
