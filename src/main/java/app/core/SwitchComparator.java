/*
 * Orders values of several unrelated kinds, with the mode fixed at construction picking the rule.
 * Each mode casts both arguments to its own type, so one instance must only be given values of
 * that type.
 */
package app.core;

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.Environment;
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetSortedEnvironmentsUseCase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    public final int mode;

    public SwitchComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int compare;
        switch (this.mode) {
            case 0:
                // Mode 0 orders by rank through CompareUtils.
                return CompareUtils.compare(((RankedItem) obj).rank, ((RankedItem) obj2).rank);
            case 1:
                androidx.compose.ui.node.c node1 = (androidx.compose.ui.node.c) obj;
                androidx.compose.ui.node.c node2 = (androidx.compose.ui.node.c) obj2;
                float f = node1.W.r.X;
                float f2 = node2.W.r.X;
                // Mode 1 orders by the float read through W.r.X and falls back to comparing p()
                // when those floats are equal.
                return f == f2 ? CompareUtils.compare(node1.p(), node2.p()) : Float.compare(f, f2);
            case 2:
                DateShiftPair pair1 = (DateShiftPair) obj;
                DateShiftPair pair2  = (DateShiftPair) obj2;

                // Mode 2 orders pairs by key minus value: pairs (10, 3) and (5, 1) give 7 and 4,
                // so the result 3 places the first pair after the second.
                int keyDiff = ((Number) pair1.key).intValue() - ((Number) pair1.value).intValue();
                int valueDiff = ((Number) pair2.key).intValue() - ((Number) pair2.value).intValue();


                return keyDiff - valueDiff;
            case 3:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Mode 3 puts shorter arrays first, then compares the first differing byte as a
                // signed value, so -1 sorts before 1.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i = 0; i < bArr.length; i++) {
                    if (bArr[i] != bArr2[i]) {
                        return bArr[i] - bArr2[i];
                    }
                }
                return 0;
            case 4:
                return GetSortedEnvironmentsUseCase.access$compareEnvironments((Environment) obj, (Environment) obj2);
            case 5:
                Method method = (Method) obj;
                Method method2 = (Method) obj2;
                ReflectionState state = ReflectionHelper.DEFAULT;
                String name = method.getName();
                String name2 = method2.getName();
                // Mode 5 compares name hashes first, then names, then full signatures, so
                // overloads sharing a name still get a strict order.
                compare = Integer.compare(name.hashCode(), name2.hashCode());
                return compare != 0 ? compare : name.compareTo(name2) != 0 ? name.compareTo(name2) : method.toString().compareTo(method2.toString());
            default:
                Field field = (Field) obj;
                Field field2 = (Field) obj2;
                ReflectionState state2 = ReflectionHelper.DEFAULT;
                // The default mode compares only the hashes of field names, so two fields whose
                // names share a hash compare as equal.
                compare = Integer.compare(field.getName().hashCode(), field2.getName().hashCode());
                return compare;
        }
    }
}
