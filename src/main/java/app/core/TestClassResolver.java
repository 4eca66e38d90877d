/*
 * Resolves JUnit Jupiter discovery selections into class and method descriptors. A top-level class
 * is added under its parent only if its name passes classNameFilter. A class that is not top-level
 * must match the nested check and carry @Nested, and it is added together with a parent selector
 * from EnclosingClassSupplier. A method selection is resolved only when its enclosing class passes
 * that same nested test. Every created descriptor goes through toResolution, and anything else
 * ends as UNRESOLVED.
 */
package app.core;

import java.util.Optional;
import java.util.function.Predicate;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.engine.config.JupiterConfiguration;
import org.junit.platform.engine.support.discovery.SelectorResolver;

public final class TestClassResolver implements SelectorResolver {
    public static final TopLevelClassCheck topLevelPredicate = new TopLevelClassCheck();
    public static final NestedClassCheck nestedPredicate = new NestedClassCheck();

    public final JupiterConfiguration configuration;
    public final Predicate classNameFilter;

    @Override
    public final ResolutionResult resolve(ContainerSelection classContainerSelector, org.junit.platform.engine.support.discovery.SelectorResolver.Context context) {
        classContainerSelector.getClass();
        throw null;
    }

    @Override
    public final ResolutionResult resolve(ClassSelection classSelector, org.junit.platform.engine.support.discovery.SelectorResolver.Context context) {
        // Holds whatever class was selected. Top-level classes take the first branch.
        Class nestedClass = classSelector.getTestClass();
        // getClass() here only forces a null check on the static field before the static matches
        // method is used.
        topLevelPredicate.getClass();
        // A top-level class whose name the filter rejects falls through to UNRESOLVED without
        // trying the nested branch.
        if (TopLevelClassCheck.matches(nestedClass)) {
            if (this.classNameFilter.test(nestedClass.getName())) {
                return toResolution(context.addToParent(new ClassDescriptorFactory(this, nestedClass, 0)));
            }
        } else {
            nestedPredicate.getClass();
            if (NestedClassCheck.predicate.matches(nestedClass) && AnnotationLookup.isAnnotated(nestedClass, Nested.class)) {
                // Adding under a supplied parent selector lets the engine resolve the enclosing
                // class before this descriptor is created. The factory's second argument, 1,
                // distinguishes this case from the top-level 0.
                return toResolution(context.addToParent(new EnclosingClassSupplier(1, nestedClass), new ClassDescriptorFactory(this, nestedClass, 1)));
            }
        }
        return ResolutionResult.UNRESOLVED;
    }

    @Override
    public final ResolutionResult resolve(MethodSelection methodSelector, org.junit.platform.engine.support.discovery.SelectorResolver.Context context) {
        Class testClass = methodSelector.enclosingSelection.getTestClass();
        nestedPredicate.getClass();
        // Methods of classes that are not nested, or of nested classes without @Nested, are left
        // UNRESOLVED.
        if (NestedClassCheck.predicate.matches(testClass) && AnnotationLookup.isAnnotated(testClass, Nested.class)) {
            return toResolution(context.addToParent(new EnclosingSelectorSupplier(1, this, methodSelector), new NestedDescriptorFactory(1, this, methodSelector)));
        }
        return ResolutionResult.UNRESOLVED;
    }

    public final ResolutionResult toResolution(Optional optional) {
        // An empty Optional, meaning no descriptor was added, gives UNRESOLVED. A present
        // descriptor is turned into a result by ResolutionMapper.
        return (ResolutionResult) optional.map(new ResolutionMapper(4, this)).orElse(ResolutionResult.UNRESOLVED);
    }

    public TestClassResolver(Predicate classNameFilter, JupiterConfiguration configuration) {
        this.classNameFilter = classNameFilter;
        this.configuration = configuration;
    }
}
