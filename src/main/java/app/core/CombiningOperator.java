/*
 * Binary combiner whose kind picks the merge: kind 0 joins two predicates with logical AND, and
 * any other kind concatenates two ListBundles into a new one. Both inputs are left unchanged.
 */
package app.core;

import java.util.ArrayList;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;

public final class CombiningOperator implements BinaryOperator {
    public final int kind;

    public CombiningOperator(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Predicate) obj).and((Predicate) obj2);
            default:
                ListBundle first = (ListBundle) obj;
                ListBundle second = (ListBundle) obj2;
                int marker = ListBundle.marker;
                // The list is presized to the combined length, so 3 items plus 2 items give
                // capacity 5, and first's items come before second's.
                ArrayList arrayList = new ArrayList(first.items.size() + second.items.size());
                arrayList.addAll(first.items);
                arrayList.addAll(second.items);
                return new ListBundle(arrayList);
        }
    }
}
