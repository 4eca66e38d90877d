/*
 * A Supplier whose result is chosen by kind from ten cases, each built from two stored arguments.
 * Cases 0 and 3 apply a stored function to the second argument, case 1 rebuilds a class selector
 * from a nested class selector, and the rest produce a message string or a filter result for test
 * discovery. Arguments are cast on each call to get, so they must match the types the chosen kind
 * expects or a ClassCastException follows.
 */
package app.core;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.platform.engine.TestDescriptor;

public final class MessageSupplier implements Supplier {
    /**
     * Values 0 to 8 select a case; any other value falls to the included-package case.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public MessageSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Function and a TestDescriptor, and the function's result must
                // be a String.
                return (String) ((Function) this.firstArg).apply((TestDescriptor) this.secondArg);
            case 1:
                ClassSelectorResolver classSelectorResolver = (ClassSelectorResolver) this.firstArg;
                NestedClassSelector nestedClassSelector = (NestedClassSelector) this.secondArg;
                ClassPredicate topLevelPredicate = ClassSelectorResolver.topLevelPredicate;
                classSelectorResolver.getClass();
                // Maps each nesting level to a Class; a single level yields a plain class selector
                // for that class.
                List list = (List) nestedClassSelector.nestingLevels.stream().map(new ClassFunctions(5)).collect(Collectors.toList());
                if (list.size() == 1) {
                    return CommonHelpers.selectClass((Class) list.get(0));
                }
                // The last class is the nested one and all before it enclose it; e.g. levels [A,
                // B, C] give enclosing classes [A, B] and nested class C.
                int size = list.size() - 1;
                List enclosingClasses = list.subList(0, size);
                Class nestedClass = (Class) list.get(size);
                CommonHelpers.requireNotEmpty(enclosingClasses, "Enclosing classes must not be null or empty");
                CommonHelpers.requireNotNull(nestedClass, "Nested class must not be null");
                return new NestedClassSelector(nestedClass, enclosingClasses);
            case 2:
                Logger methodLogger = MethodResolution.logger;
                // Kind 2 expects a Set of descriptors as the first argument and a Method as the
                // second; each descriptor is mapped twice before being listed, and the method
                // appears by its generic signature.
                return String.format("Possible configuration error: method [%s] resulted in multiple TestDescriptors %s. This is typically the result of annotating a method with multiple competing annotations such as @Test, @RepeatedTest, @ParameterizedTest, @TestFactory, etc.", ((Method) this.secondArg).toGenericString(), ((Set) this.firstArg).stream().map(new DescriptorFunctions(3)).map(new DescriptorFunctions(4)).collect(Collectors.toList()));
            case 3:
                Function function = (Function) this.firstArg;
                Comparator comparator = OrderComparators.comparator;
                return function.apply(this.secondArg);
            case 4:
                Object obj = this.firstArg;
                Logger timeoutLogger = TimeoutParsing.logger;
                return String.format("Ignored invalid timeout '%s' set via the '%s' configuration parameter.", (String) obj, (String) this.secondArg);
            case 5:
                Path path = (Path) this.firstArg;
                String str = (String) this.secondArg;
                Logger classFileLogger = ClassFileLoading.logger;
                // The path is shown in absolute form so the message points to one exact location.
                return String.format("The java.lang.Class loaded from path [%s] has a malformed class name [%s].", path.toAbsolutePath(), str);
            case 6:
                ClassNameFilter excludedClassFilter = (ClassNameFilter) this.firstArg;
                // Cases 6 and 7 report inclusion: a name that matches no exclude pattern or name
                // passes the filter.
                return FilterResult.included(String.format("Class name [%s] does not match any excluded pattern: %s", (String) this.secondArg, excludedClassFilter.patterns));
            case 7:
                PackageNameFilter excludedPackageFilter = (PackageNameFilter) this.firstArg;
                return FilterResult.included(String.format("Package name [%s] does not match any excluded names: %s", (String) this.secondArg, excludedPackageFilter.packageNames));
            case 8:
                ClassNameFilter includedClassFilter = (ClassNameFilter) this.firstArg;
                // Case 8 and the default build a result with false, rejecting a name that matches
                // no include pattern or name.
                return new FilterResult(false, String.format("Class name [%s] does not match any included pattern: %s", (String) this.secondArg, includedClassFilter.patterns));
            default:
                PackageNameFilter includedPackageFilter = (PackageNameFilter) this.firstArg;
                return new FilterResult(false, String.format("Package name [%s] does not match any included names: %s", (String) this.secondArg, includedPackageFilter.packageNames));
        }
    }
}
