/*
 * Adapts three small JUnit steps to java.util.function.Function, choosing the behaviour by kind
 * with arg as the captured value. Kind 0 appends arg to the given test instances. Kind 1 looks up
 * ExtendWith annotations on a parameter, using a shared counter as its index. Any other kind asks
 * a template provider for invocation contexts.
 */
package app.core;

import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.TestInstances;
import org.junit.jupiter.api.extension.TestTemplateInvocationContextProvider;

public final class JunitExtensionFunction implements Function {
    public final int kind;
    public final Object arg;

    public JunitExtensionFunction(int kind, Object arg) {
        this.kind = kind;
        this.arg=arg;
    }

    @Override
    public Object apply(Object f) {
        switch (kind) {
            case 0:
                TestInstances testInstances = (TestInstances) f;
                // The existing instances are copied before arg is appended, so the input
                // collection is not modified. The result is wrapped as an unmodifiable list.
                ArrayList arrayList = new ArrayList(testInstances.getAllInstances());
                arrayList.add(arg);
                return new CombinedTestInstances(Collections.unmodifiableList(arrayList));
            case 1:
                // getAndIncrement gives each call the next index, so mapping parameters in order
                // assigns 0, 1, 2 and so on.
                AtomicInteger atomicInteger = ((AtomicInteger) arg);
                Parameter parameter = (Parameter) f;
                Comparator comparator = OrderComparators.DEFAULT;
                return AnnotationLookup.findRepeatable(
                        AnnotationLookup.parameterElement(parameter, atomicInteger.getAndIncrement()),
                        ExtendWith.class);
            default:
                // Here arg is the extension context, and the provider passed in as f supplies the
                // contexts for it.
                ExtensionContext extensionContext = (ExtensionContext) arg;
                TestTemplateInvocationContextProvider provider = (TestTemplateInvocationContextProvider) f;
                int state = TemplateSupport.STATE;
                return provider.provideTestTemplateInvocationContexts(extensionContext);
        }
    }
}
