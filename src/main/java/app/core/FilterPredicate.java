/*
 * A single Predicate whose test is chosen by an integer kind. Each kind reads the captured target
 * and the tested object differently: set membership, class-name regex, field-name equality,
 * method-signature compatibility, JUnit filter inclusion, pattern lookups and their negations, and
 * membership in a descriptor selection.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.junit.platform.engine.Filter;
import org.junit.platform.engine.TestDescriptor;

public final class FilterPredicate implements Predicate {
    public final Object target;
    public final int kind;

    public FilterPredicate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        boolean result = true;
        switch (this.kind) {
            case 0:
                // Kind 0 is true when the set held as target contains the tested key.
                return ((Set) this.target).contains((MatchKey) obj);
            case 1:
                // Here the tested object is the Pattern, and it must match the full class name of
                // the target.
                return ((Pattern) obj).matcher(this.target.getClass().getName()).matches();
            case 2:
                Field field = (Field) this.target;
                Field field1 = (Field) obj;
                ClassLookup fieldLookup = ReflectionHelper.LOOKUP;
                // Only the names are compared, so same-named fields from different classes or of
                // different types count as equal.
                return field1.getName().equals(field.getName());
            case 3:
                Method method = (Method) this.target;
                Method method2 = (Method) obj;
                ClassLookup methodLookup = ReflectionHelper.LOOKUP;
                // The candidate method's name and parameter types are checked against the target
                // method for a compatible signature.
                return ReflectionHelper.hasCompatibleSignature(method2.getName(), method, method2.getParameterTypes());
            case 4:
                return Filter.isIncluded(obj, (Filter) this.target);
            case 5:
                // Kind 5 is the negation of kind 7: true only when the lookup finds no match for
                // the string.
                return !((PatternLookup) this.target).findMatch((String) obj).isPresent();
            case 6:
                PatternGroup group = (PatternGroup) this.target;
                final String str = (String) obj;
                // True when no pattern in the group accepts the string; kind 8 is true when at
                // least one does.
                return !group.patterns.stream().filter(new PatternPredicate(str, 2)).findAny().isPresent();
            case 7:
                return ((PatternLookup) this.target).findMatch((String) obj).isPresent();
            case 8:
                PatternGroup group2 = (PatternGroup) this.target;
                final String str2 = (String) obj;
                return group2.patterns.stream().filter(new PatternPredicate(str2, 3)).findAny().isPresent();
            case 9:
                TypeChecks.check(this.target);
                TestDescriptor testDescriptor = (TestDescriptor) obj;
                throw null;
            default:
                // Every kind above 9 lands here: true when the descriptor is in either the
                // selected set or the related set.
                DescriptorSelection selection = (DescriptorSelection) this.target;
                TestDescriptor testDescriptor2 = (TestDescriptor) obj;
                if (!((Set) selection.selected).contains(testDescriptor2) && !((Set) selection.related).contains(testDescriptor2)) {
                    result = false;
                }
                return result;
        }
    }
}
