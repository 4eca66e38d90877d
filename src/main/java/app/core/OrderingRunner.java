/*
 * Applies a JUnit ordering declared by an OrderWith annotation on a runner's description.
 * applyOrdering reads the annotation and creates the named factory through its public no-argument
 * constructor. It then builds an ordering from a new context and applies it to the runner. Any
 * throwable, checked or not, leaves unchanged through sneakyThrow. Subclasses supply createRunner
 * to build a runner for a test class.
 */
package app.core;

import java.util.HashSet;

import org.junit.runner.OrderWith;
import org.junit.runner.manipulation.Ordering$Factory;

public abstract class OrderingRunner {

    public OrderingRunner() {
        new HashSet<>();
    }

    public static void applyOrdering(TestRunnerBase testRunnerBase) {
        try {
            TestDescription description = testRunnerBase.getDescription();
            OrderWith orderWith = (OrderWith) description.getAnnotation(OrderWith.class);
            // Without the annotation nothing happens and the runner keeps its existing order.
            if (orderWith != null) {
                Class cls = orderWith.value();
                if (cls == null) {
                    throw new NullPointerException("factoryClass cannot be null");
                }
                Ordering$Factory ordering$Factory;
                try {
                    ordering$Factory = (Ordering$Factory) cls.getConstructor().newInstance();
                } catch (NoSuchMethodException e) {
                    String canonicalName = cls.getCanonicalName();
                    throw new OrderingException(String.format("Ordering class %s should have a public constructor with signature %s(Ordering.Context context)", new Object[]{canonicalName == null ? cls.getName() : canonicalName, cls.getSimpleName()}), 5);
                } catch (Exception e2) {
                    // Any other construction failure, including a failing constructor or a class
                    // that is not a factory, is wrapped with the description in the message.
                    throw new OrderingException("Could not create ordering for " + description, e2);
                }
                if (ordering$Factory != null) {
                    // The created ordering is applied to the runner
                    ordering$Factory.create(new OrderingContext()).apply(testRunnerBase);
                    return;
                }
                throw new NullPointerException("factory cannot be null");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public abstract TestRunnerBase createRunner(Class testClass) throws Throwable;

    /**
     * Throws the given throwable as is. The cast to T is erased, so checked exceptions escape
     * without being declared or wrapped. It never returns; the RuntimeException return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
