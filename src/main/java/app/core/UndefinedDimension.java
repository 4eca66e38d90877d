/*
 * A shared dimension instance whose text form is Dimension.Undefined.
 */
package app.core;

public final class UndefinedDimension extends BaseDimension
{
   public static final UndefinedDimension UNDEFINED = new UndefinedDimension();
   @Override
   public final String toString() {
      return "Dimension.Undefined";
   }
}
