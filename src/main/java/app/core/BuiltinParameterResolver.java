/*
 * JUnit Jupiter parameter resolver whose kind picks the built-in parameter it serves. Kind 0
 * handles parameters declared as TestInfo and answers with a TaskResult over the extension
 * context. Any other kind handles TestReporter parameters and answers with a ClockAdapter. JUnit
 * asks supportsParameter first and calls resolveParameter only for parameters that were accepted.
 */
package app.core;

import java.util.Objects;

import org.junit.jupiter.api.TestInfo;
import org.junit.jupiter.api.TestReporter;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.ParameterContext;
import org.junit.jupiter.api.extension.ParameterResolver;

public final class BuiltinParameterResolver implements ParameterResolver {
    public final int kind;

    public BuiltinParameterResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean supportsParameter(ParameterContext parameterContext, ExtensionContext extensionContext) {
        int kind2 = this.kind;
        boolean z = false;
        if (kind2 == 0) {
            // The declared type must be exactly TestInfo, so a parameter typed as a subtype or
            // supertype is not accepted.
            if (parameterContext.getParameter().getType() == TestInfo.class) {
                z = true;
            }
            return z;
        } else if (parameterContext.getParameter().getType() == TestReporter.class) {
            z = true;
        }
        return z;
    }

    @Override
    public final Object resolveParameter(ParameterContext parameterContext, ExtensionContext extensionContext) {
        switch (this.kind) {
            case 0:
                return new TaskResult(extensionContext);
            default:
                // Throws NullPointerException here when no extension context is passed, before the
                // adapter is built.
                Objects.requireNonNull(extensionContext);
                return new ClockAdapter(26, extensionContext);
        }
    }
}
