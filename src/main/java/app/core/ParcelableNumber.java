/*
 * Parcelable wrapper around an int. The constructor stores the number in a NumberHolder and, when
 * NumberFlags.instance holds a value, attaches a second holder of kind 1 as its child.
 * writeToParcel writes just the int from getIntValue.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ParcelableNumber extends ParcelableBase implements Parcelable {
  @JvmField
  @NotNull
  public static final Parcelable.Creator<ParcelableNumber> CREATOR =
      new ParcelableCreatorFour(4);

  public ParcelableNumber(int number) {
    super();
    NumberHolder holder = new NumberHolder(number);
    if (NumberFlags.instance.get() != null) {
      NumberHolder base = new NumberHolder(number);
      base.kind = 1;
      holder.child = base;
    }
    this.holder = holder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel dest, int flags) {
    dest.writeInt(this.getIntValue());
  }


}
