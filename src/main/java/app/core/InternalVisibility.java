/*
 * Describes a visibility named internal that is not part of the public API, shared through the
 * single INTERNAL instance.
 */
package app.core;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class InternalVisibility extends Visibility {
   public static final InternalVisibility INTERNAL = new InternalVisibility("internal", false);

   public InternalVisibility(final String name, final boolean isPublicAPI) {
      super(name, isPublicAPI);
   }
}
