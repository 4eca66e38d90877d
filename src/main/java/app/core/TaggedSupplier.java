/*
 * One Supplier whose result depends on caseIndex, with the three untyped fields cast to different
 * types in each case. Cases 0 and 3 format messages, 1 collects a set of class selectors, 2 builds
 * a name for a possibly nested class, and 4 describes a test method. Each case needs the fields in
 * exactly the types it casts to, or a ClassCastException follows.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

public final class TaggedSupplier implements Supplier {
   public final int caseIndex;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;

   public TaggedSupplier(Object primary, Object secondary, Object tertiary, int caseIndex) {
      this.caseIndex = caseIndex;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   @Override
   public final Object get() {
      int caseIndex = this.caseIndex;
      Object tertiary = this.tertiary;
      Object secondary = this.secondary;
      Object primary = this.primary;
      switch (caseIndex) {
         case 0:
            {
               // Example: label X, kind FOO and name p.q give: Using X 'FOO' set via the 'p.q'
               // configuration parameter.
               Object[] args = new Object[3];
               ParamInfo info = (ParamInfo)primary;
               Enum kind = (Enum)secondary;
               String name = (String)tertiary;
               args[0] = info.label;
               args[1] = kind;
               args[2] = name;
               return String.format("Using %s '%s' set via the '%s' configuration parameter.", args);
            }
         case 1:
            {
               NestedClassResolver resolver = (NestedClassResolver)primary;
               Class type = (Class)secondary;
               List list = (List)tertiary;
               ClassMatcher topLevelFilter = NestedClassResolver.topLevelPredicate;
               resolver.getClass();
               // Two sources are joined: classes found by scanClasses, each mapped with the
               // resolver and the list, and members gathered by nestedPredicate, each mapped with
               // the list alone.
               Stream stream = ClassScanner.scanClasses(type, ClassMatcher.DEFAULT, 1).stream().map(new ClassMapper(5, resolver, list));
               MemberPredicate nestedPredicate = NestedClassResolver.nestedPredicate;
               MappingKeys.requireNotNull(type, "Class must not be null");
               MappingKeys.requireNotNull(nestedPredicate, "Predicate must not be null");
               // The LinkedHashSet drops duplicates while keeping the order in which
               // collectMatching finds them.
               LinkedHashSet set = new LinkedHashSet<>();
               ClassScanner.collectMatching(type, nestedPredicate, set);
               // The joined stream is collected into the set that SetFactory(7) supplies.
               return (Set) Stream.concat(stream,
                     Collections.unmodifiableList(new ArrayList<>(set)).stream().map(new SelectorMappingFunction(5, list)))
                  .collect(Collectors.toCollection(new SetFactory(7)));
            }
         case 2:
            {
               NestedKind kind = (NestedKind)primary;
               List list = (List)secondary;
               Class type = (Class)tertiary;
               kind.getClass();
               Object result;
               // An empty enclosing list is answered by MappingKeys.forClass. Otherwise the list
               // and class are checked and wrapped, so Inner with [Outer] becomes
               // NestedClassName(Inner, [Outer]).
               if (list.isEmpty()) {
                  result = MappingKeys.forClass(type);
               } else {
                  MappingKeys.requireNotEmpty(list, "Enclosing classes must not be null or empty");
                  MappingKeys.requireNotNull(type, "Nested class must not be null");
                  result = new NestedClassName(type, list);
               }
               return result;
            }
         case 3:
            {
               Object[] args = new Object[3];
               Class type = (Class)primary;
               ExtensionContext context = (ExtensionContext)secondary;
               EvaluationResult outcome = (EvaluationResult)tertiary;
               ConditionMeta meta = ConditionSupport.META;
               args[0] = type.getName();
               // Optional.get throws NoSuchElementException when the context has no element.
               args[1] = context.getElement().get();
               args[2] = outcome;
               return String.format("Evaluation of condition [%s] on [%s] resulted in: %s", args);
            }
         case 4:
            {
               TestInvocation invocation = (TestInvocation)primary;
               ReflectiveInvocationContext context = (ReflectiveInvocationContext)secondary;
               ExtensionContext extContext = (ExtensionContext)tertiary;
               Configuration config = TestInvocation.DEFAULT;
               invocation.getClass();
               // The cast requires the executable to be a Method.
               Method executable = (Method)context.getExecutable();
               Optional testClass = extContext.getTestClass();
               // When the target class is the test class, the text is the method name followed by
               // its parameter types in parentheses; otherwise describeMethod also receives the
               // target class.
               return testClass.isPresent() && context.getTargetClass().equals(testClass.get())
                  ? String.format("%s(%s)", executable.getName(), ModifierComposer.describeTypes(executable.getParameterTypes()))
                  : ClassScanner.describeMethod(context.getTargetClass(), executable);
            }
         default:
            // Any other index ends with throw null, which raises NullPointerException.
            DefinitionFactories.requireNull(primary);
            throw null;
      }
   }
}
