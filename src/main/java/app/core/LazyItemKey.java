/*
 * Parcelable key that wraps one list index. Two keys are equal exactly when their indices match,
 * and a parcel holds only that one int, so reading a key back must consume exactly one int.
 * CREATOR comes from ParcelableCreatorFour with selector 2.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class LazyItemKey implements Parcelable {
    @JvmField
    @NotNull
    public static final Creator<LazyItemKey> CREATOR = new ParcelableCreatorFour(2);
    public final int index;

    public LazyItemKey(int index) {
        this.index = index;
    }

    /**
     * No special objects are written to the parcel, so the content flags are zero.
     */
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemKey)) {
            return false;
        }
        if (this.index != ((LazyItemKey) obj).index) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        // Gives text such as DefaultLazyKey(index=3).
        return StringBuilders.appendValueAndChar(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
    }
}
