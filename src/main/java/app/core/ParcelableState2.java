/*
 * Saved state carrying three flags, a priority and a weight, written to a Parcel after the parent
 * state and read back in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState2 extends SavedStateBase {
   public static final Parcelable.Creator<ParcelableState2> CREATOR = new ParcelCreator(4);

   public final boolean enabled;

   public final boolean visible;

   public final int priority;

   public final float weight;

   public final boolean dirty;

   public ParcelableState2(final Parcel parcel, final ClassLoader classLoader) {
      super(parcel, classLoader);
      // Fields are read in the exact order writeToParcel writes them; changing one side alone
      // shifts every later value.
      this.enabled = (parcel.readByte() != 0);
      this.visible = (parcel.readByte() != 0);
      this.priority = parcel.readInt();
      this.weight = parcel.readFloat();
      this.dirty = (parcel.readByte() != 0) ;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int n) {
      parcel.writeParcelable(superState, n);
      // Booleans are written as bytes, 1 or 0; any non-zero byte reads back as true.
      parcel.writeByte((byte)((this.enabled) ? 1 : 0));
      parcel.writeByte((byte)((this.visible) ? 1 : 0));
      parcel.writeInt(this.priority);
      parcel.writeFloat(this.weight);
      parcel.writeByte((byte)((this.dirty) ? 1 : 0));
   }
}
