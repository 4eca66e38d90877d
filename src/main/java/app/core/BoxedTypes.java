/*
 * Fills a shared set once, at class load, with the class names of the boxed primitives, Number,
 * BigDecimal and BigInteger, so a type name can be tested for membership.
 */
package app.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;

public abstract class BoxedTypes {

   /**
    * Names of the boxed primitive classes and common number classes such as {@link BigDecimal}.
    */
   public static final HashSet BOXED_NAMES = new HashSet();

   static {
      Class<?>[] numberTypes = new Class[] {
              Boolean.class,
              Byte.class,
              Short.class,
              Character.class,
              Integer.class,
              Long.class,
              Float.class,
              Double.class,
              Number.class,
              BigDecimal.class,
              BigInteger.class,
      };
      // getName gives binary names such as java.lang.Integer, so lookups must use that form.
      for (int i = 0, len = numberTypes.length; i < len; ++i) {
         BOXED_NAMES.add(numberTypes[i].getName());
      }
   }
}
