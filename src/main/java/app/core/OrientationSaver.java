/*
 * A two-argument saver that turns an OrientationHolder into a saveable value made from its current
 * float position and whether its axis is vertical.
 */
package app.core;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class OrientationSaver extends LambdaBase implements Function2 {
   public static final OrientationSaver SAVER = new OrientationSaver(2);

   public OrientationSaver(int arity) {
      super(arity);
   }

   public final Object invoke(Object scopeArg, Object holderArg) {
      SaverScope scope = (SaverScope)scopeArg;
      OrientationHolder holder = (OrientationHolder)holderArg;
      float position = holder.position.getFloatValue();
      ScrollAxis axis = (ScrollAxis)holder.orientation.getValue();
      boolean vertical;
      // Any axis other than ScrollAxis.Vertical, including a null value, is stored as false.
      if (axis == ScrollAxis.Vertical) {
         vertical = true;
      } else {
         vertical = false;
      }

      return ModifierComposer.toSaveable(position, vertical);
   }
}
