/*
 * Parcelable state that adds one boolean after its base data, written as int 1 or 0; reading
 * restores base data first to match write order, and only 1 reads back as true.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlag extends ParcelStateBase {
    public static final Parcelable.Creator<ParcelableFlag> CREATOR = new SwitchingParcelCreator(14);
    public final boolean flag;

    public ParcelableFlag(Parcel parcel) {
        super(parcel, 0);
        this.flag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.flag ? 1 : 0);
    }
}
