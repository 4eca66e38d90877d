package app.core;

public final class InternalVisibility extends VisibilityKind {
   /**
    * The shared "internal" visibility, created with the flag false.
    */
   public static final InternalVisibility INTERNAL = new InternalVisibility("internal", false);

   public InternalVisibility(final String str, final boolean b) {
      super(str, b);
   }
}
