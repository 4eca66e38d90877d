/*
 * Describes an array of elements that share one descriptor, reusing the list descriptor's layout
 * but naming itself after the element's serial name with Array appended.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArraySerialDescriptor extends ListSerialDescriptor {

   public final String serialName;

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   public ArraySerialDescriptor(SerialDescriptor primitive) {
      super(primitive);
      this.serialName = primitive.getSerialName() + "Array";
   }
}
