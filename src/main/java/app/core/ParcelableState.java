/*
 * Saved state that adds one boolean flag to the base state and is written to a parcel as an int
 * after the superstate.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends SavedStateBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableCreatorNine(7);
    public boolean enabled;

    public ParcelableState(Parcel in, ClassLoader classLoader) {
        super(in, classLoader);
        // Read after the super constructor has consumed its part; writeToParcel writes the flag
        // last, so the order matches. Any int other than 1 reads as false.
        this.enabled = in.readInt() == 1;
    }

    public ParcelableState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.y, flags);
        dest.writeInt(this.enabled ? 1 : 0);
    }
}
