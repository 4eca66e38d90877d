/*
 * Computes one lazily requested piece of a class scope, chosen by mode: a name-to-field map of
 * enum entries (0), the set of inner class names (1), or otherwise the union of function and
 * variable names. Each call recomputes its result from the owner's current class data.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;

public final class LazyClassMembers extends LambdaBase implements Function0
{
   public final int mode;
   public final ClassMemberScope owner;
   public LazyClassMembers(final ClassMemberScope owner, final int mode) {
      super(0);
      this.mode = mode;
      this.owner = owner;
   }
   @Override
   public final Object invoke() {
      final ClassMemberScope owner = this.owner;
      final int mode = this.mode;
      switch (mode) {
         case 0: {
            final Iterable<JavaField> fields = (Iterable) owner.jClass.getFields();
            final ArrayList list = new ArrayList();
            for (JavaField field : fields) {
               // Only enum-entry fields are kept, in the order getFields returns them.
               if (field.isEnumEntry()) {
                  list.add(field);
               }
            }
            final int capacity = ModifierComposer.mapCapacity(CollectionHelpers.collectionSizeOrDefault(list, 10));
            int n;
            // The map starts with at least 16 slots, even for a handful of entries.
            if (capacity < 16) {
               n = 16;
            }
            else {
               n = capacity;
            }
            final Map map = new LinkedHashMap(n);
            // LinkedHashMap keeps that order; a later field with the same name replaces the
            // earlier one.
            for (Object entry : list) {
               map.put(((JavaField) entry).getName(), entry);
            }
            return map;
         }
         case 1: {
            Set set;
            // Here mode is always 1, so only the inner-class-names branch runs.
            switch (mode) {
               case 1:
                  set = ClassSetUtils.toSet((Iterable) owner.jClass.getInnerClassNames());
                  break;
               default:
                  set = CollectionHelpers.union(owner.getFunctionNames(), (Iterable) owner.getVariableNames());
                  break;
            }
            return set;
         }
         default: {
            Set set;
            // Here mode is never 1, so the union of function and variable names is returned.
            switch (mode) {
               case 1:
                  set = ClassSetUtils.toSet((Iterable) owner.jClass.getInnerClassNames());
                  break;
               default:
                  set = CollectionHelpers.union(owner.getFunctionNames(), (Iterable) owner.getVariableNames());
                  break;
            }
            return set;
         }
      }
   }
}
