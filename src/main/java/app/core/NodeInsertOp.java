/*
 * A slot operation that runs a nested ChangeList, shifting the applier when a node index is given.
 */
package app.core;

import androidx.compose.runtime.Applier;

public final class NodeInsertOp extends SlotOperation {
    public static final NodeInsertOp instance;

    static {
        instance = new NodeInsertOp(0, 2, 1);
    }

    @Override
    public void apply(OperationArgs array, Applier applier, SlotWriter slots, ChangeTracker changeList) {
        // Object argument 1 is an optional IntHolder. When it is null, the index stays 0.
        IntHolder nodeIndex = (IntHolder) array.getObject_31yXWZQ(1);
        int i = 0;
        ChangeList changes = (ChangeList) array.getObject_31yXWZQ(0);
        if (nodeIndex != null) {
            i = nodeIndex.value;
        }
        // A positive node index shifts the applier before the nested changes run.
        changes.executeWith(i > 0 ? new OffsetApplier(applier, i) : applier, slots, changeList);
    }

    @Override
    public String objectParameterName(int param) {
        // Maps object parameter 0 to "changes" and 1 to "effectiveNodeIndex". Other indexes go to
        // the base class.
        return ObjectParamKey.isIndex(param, 0) ? "changes" : ObjectParamKey.isIndex(param, 1) ? "effectiveNodeIndex" : super.objectParameterName(param);
    }

    public NodeInsertOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
