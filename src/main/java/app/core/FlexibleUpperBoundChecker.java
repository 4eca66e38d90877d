/*
 * A singleton supertype policy that, for a type under check, returns its upper bound if the type
 * is flexible.
 */
package app.core;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public final class FlexibleUpperBoundChecker extends SupertypesPolicyBase {
   public static final FlexibleUpperBoundChecker INSTANCE = new FlexibleUpperBoundChecker();

   @Override
   public SimpleTypeMarker simpleTypeUpperBound(TypeCheckState state, KotlinTypeMarker type) {
      NullChecks.checkNotNullArgument(state, "state");
      NullChecks.checkNotNullArgument(type, "type");
      // Goes through the type context held by the check state; both arguments must be non-null.
      return state.typeContext.upperBoundIfFlexible(type);
   }
}
