/*
 * Function over a TestDescriptor that keeps a test class context, the reflective test method and
 * the Jupiter configuration. apply formats the method's name followed, in parentheses, by its
 * parameter types joined through ModifierComposer.joinClassNames, and reads the descriptor's
 * unique id.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.function.Function;

import org.junit.jupiter.engine.config.JupiterConfiguration;
import org.junit.platform.engine.TestDescriptor;

public final class MethodDisplayNameFunction implements Function {
    public final TestClassContext testClass;
    public final Object method;
    public final JupiterConfiguration configuration;

    public MethodDisplayNameFunction(TestClassContext testClass, Method method, Class cls, JupiterConfiguration configuration) {
        this.testClass = testClass;
        this.method = method;
        this.configuration = configuration;
    }

    @Override
    public final Object apply(Object obj) {
        Method method = (Method) this.method;
        TestDescriptor testDescriptor = (TestDescriptor) obj;
        String.format("%s(%s)", method.getName(), ModifierComposer.joinClassNames(method.getParameterTypes()));
        testDescriptor.getUniqueId();
        throw null;
    }
}
