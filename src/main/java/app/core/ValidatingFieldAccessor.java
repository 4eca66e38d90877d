/*
 * Field caller that, for kind 1, checks the argument array and, after the base call, passes its
 * first element to checkObjectInstance; other kinds only run the base call.
 */
package app.core;

import java.lang.reflect.Field;

public final class ValidatingFieldAccessor extends FieldCaller {
    public final int $parameterCount;

    public ValidatingFieldAccessor(Field field, boolean isStatic, int kind) {
        // Kind 2 is the only value that passes false to the base flag.
        super(field, isStatic, kind != 2);
        this.$parameterCount = kind;
        RuntimeChecks.checkNotNullParameter(field, "field");
    }

    @Override
    public final void call(Object[] args) {
        switch (this.$parameterCount) {
            case 1:
                RuntimeChecks.checkNotNullParameter(args, "args");
                super.call(args);
                checkObjectInstance(ArrayUtils.firstOrNull(args));
                return;
            default:
                super.call(args);
                return;
        }
    }
}
