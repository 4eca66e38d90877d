/*
 * Saved view state carrying one extra string. The constructor reads it after the parent's fields
 * and writeToParcel writes it after them, so reading and writing stay in the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTextHolder
extends SavedState {
    public static final Parcelable.Creator<ParcelableTextHolder> CREATOR;
    public final String text;

    static {
        CREATOR = new SwitchingParcelCreator(8);
    }

    public ParcelableTextHolder(final Parcel source) {
        super(source, 0);
        this.text = source.readString();
    }

    @Override
    public void writeToParcel(Parcel target, int arc) {
        super.writeToParcel(target, arc);
        target.writeString((String)this.text);
    }
}
