/*
 * Accepts a reflected Method only if it is not synthetic, not private and not abstract, returns
 * void exactly when expectVoid is true, and passes AnnotationLookup.matchesOwner for ownerType.
 * The cheaper checks run first, so matchesOwner sees only methods that passed them.
 */
package app.core;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Predicate;

public abstract class MethodPredicate implements Predicate {
    public final Class ownerType;
    public final boolean expectVoid;

    public MethodPredicate(Class ownerType, boolean expectVoid) {
        this.ownerType = ownerType;
        this.expectVoid = expectVoid;
    }

    @Override
    public final boolean test(Object object) {
        // A non-Method argument throws ClassCastException.
        Method method = (Method)object;
        boolean synthetic = ClassScanner.isSynthetic(method);
        boolean result = false;
        if (!synthetic) {
            MappingKeys.requireNotNull(method, "Member must not be null");
            if (!Modifier.isPrivate(method.getModifiers())) {
                MappingKeys.requireNotNull(method, "Member must not be null");
                // Example: with expectVoid true, a method returning int gives false == true, so it
                // is rejected; with expectVoid false the same method goes on to the owner check.
                if (!Modifier.isAbstract(method.getModifiers()) && method.getReturnType().equals(void.class) == expectVoid) {
                    result = AnnotationLookup.matchesOwner(method, ownerType);
                }
            }
        }
        return result;
    }
}
