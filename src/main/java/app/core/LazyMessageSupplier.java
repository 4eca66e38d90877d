/*
 * Builds a message or value only when get is called, so the text costs nothing until someone asks
 * for it. The kind picks the case, and the payload must have the type that case casts to, or get
 * throws ClassCastException.
 */
package app.core;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.net.URI;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.DisplayNameGenerator;

public final class LazyMessageSupplier implements Supplier {
    public final int kind;
    public final Object payload;

    public LazyMessageSupplier(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        Object obj = this.payload;
        // The kind selects which message or value is built from the payload.
        switch (i) {
            case 0:
                // Returns an InvalidStateException instead of throwing it. Its message carries the
                // method's full generic signature.
                Method method = (Method) obj;
                String genericString = method.toGenericString();
                return new InvalidStateException("Failed to find instance for method: " + genericString);
            case 1:
                ContainerDescriptor container = (ContainerDescriptor) obj;
                int containerFlags = ContainerDescriptor.flags;
                throw null;
            case 2:
                // The element goes into the array, so %s becomes its toString.
                Object[] objArr = new Object[]{(AnnotatedElement) obj};
                DisplayNameGenerator displayNameGenerator = DisplayNames.generator;
                return String.format("Configuration error: @DisplayName on [%s] must be declared with a non-empty value.", objArr);
            case 3:
                // Returns the result's value field unchanged.
                return ((AbstractBaseResult) obj).value;
            case 4:
                return "URI [" + (URI) obj + "] must have [method] scheme";
            case 5:
                // Each provider is mapped with IndexedFunction(27) and joined as "[a, b]". An
                // empty list gives "[]".
                List list = (List) obj;
                int providerFlags = TemplateDescriptor.flags;
                return DefinitionFactories.appendThree(new StringBuilder("None of the supporting TestTemplateInvocationContextProviders "),
                        (String) list.stream().map(new IndexedFunction(27)).collect(Collectors.joining(", ", "[", "]")),
                        " provided a non-empty stream");
            default:
                TemplateDescriptor template = (TemplateDescriptor) obj;
                int templateFlags = TemplateDescriptor.flags;
                return String.format("You must register at least one %s that supports @TestTemplate method [%s]", "TestTemplateInvocationContextProvider", null);
        }
    }
}
