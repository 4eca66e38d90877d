/*
 * A two-argument save function with two behaviours chosen by kind. MAP_SAVER merges the values
 * already saved in a SaveableStates object with fresh output from each holder marked to save.
 * PASSTHROUGH_SAVER returns its second argument unchanged.
 */
package app.core;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class SaveableMapSaver extends LambdaBase implements Function2 {
    public static final SaveableMapSaver MAP_SAVER = new SaveableMapSaver(0);
    public static final SaveableMapSaver PASSTHROUGH_SAVER = new SaveableMapSaver(1);
    public final /* synthetic */ int kind;

    public /* synthetic */  SaveableMapSaver(int i) {
        super(2);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                SaverScope saverScope = (SaverScope) obj;
                SaveableStates dy5Var = (SaveableStates) obj2;
                // Starts from the previously saved values, so holders that are skipped this time
                // keep their old entries.
                Map map = kotlin.collections.a_2.a3(dy5Var.savedValues);
                for (StateEntry cy5Var : (Collection<StateEntry>) dy5Var.holders.values()) {
                    if (cy5Var.shouldSave) {
                        Map map2 = cy5Var.registry.performSave();
                        boolean isEmpty = map2.isEmpty();
                        Object obj3 = cy5Var.key;
                        // A holder that saves nothing has its key removed instead of storing an
                        // empty map.
                        if (isEmpty) {
                            map.remove(obj3);
                        } else {
                            map.put(obj3, map2);
                        }
                    }
                }
                // An empty result becomes null, so nothing is saved for this object.
                return map.isEmpty() ? null : map;
            default:
                SaverScope saverScope2 = (SaverScope) obj;
                return obj2;
        }
    }
}
