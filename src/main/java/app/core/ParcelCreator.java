/*
 * Parcelable creator shared by ten types, chosen by kind. Kind 0 restores a mutable state holder,
 * kind 2 returns one shared empty saved state, and the other kinds construct their saved-state
 * class from the parcel. Both createFromParcel overloads dispatch the same way, the one-argument
 * form passing a null class loader, and newArray returns an array of the type matching kind.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    /**
     * 0 to 8 pick a type; any other value means SavedStateNine.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    /**
     * Reads the value first and then an int policy code, so the writer must have written them in
     * that order.
     */
    public static MutableState2 readMutableState(Parcel parcel, ClassLoader classLoader) {
        SnapshotMutationPolicy snapshotMutationPolicy;
        // A null loader falls back to this class's loader so readValue still has one to resolve
        // classes with.
        Object readValue = parcel.readValue(classLoader == null ? ParcelCreator.class.getClassLoader() : classLoader);
        int readInt = parcel.readInt();
        // Codes 0, 1 and 2 map to fixed policies; any other code, e.g. 3, throws
        // IllegalStateException naming that code.
        if (readInt != 0) {
            if (readInt != 1) {
                if (readInt == 2) {
                    snapshotMutationPolicy = PolicyForCodeTwo.INSTANCE;
                } else {
                    throw new IllegalStateException(StringParts.join("Unsupported MutableState policy ", readInt, " was restored"));
                }
            } else {
                snapshotMutationPolicy = NoViewModelStoreOwnerProvider.INSTANCE;
            }
        } else {
            snapshotMutationPolicy = PolicyForCodeZero.INSTANCE;
        }
        return new MutableState2(readValue, snapshotMutationPolicy);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return readMutableState(parcel, null);
            case 1:
                return new SavedStateOne(parcel, null);
            case 2:
                // Only a null super state is accepted, and any other value throws; on success the
                // shared EMPTY_STATE is returned rather than a new object.
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 3:
                return new SavedStateThree(parcel, null);
            case 4:
                return new SavedStateFour(parcel, null);
            case 5:
                return new SavedStateFive(parcel, null);
            case 6:
                return new SavedStateSix(parcel, null);
            case 7:
                return new SavedStateSeven(parcel, null);
            case 8:
                return new SavedStateEight(parcel, null);
            default:
                return new SavedStateNine(parcel, null);
        }
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        // Same dispatch as the one-argument form, but the caller's loader reaches every
        // constructor and readValue.
        switch (this.kind) {
            case 0:
                return readMutableState(parcel, classLoader);
            case 1:
                return new SavedStateOne(parcel, classLoader);
            case 2:
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 3:
                return new SavedStateThree(parcel, classLoader);
            case 4:
                return new SavedStateFour(parcel, classLoader);
            case 5:
                return new SavedStateFive(parcel, classLoader);
            case 6:
                return new SavedStateSix(parcel, classLoader);
            case 7:
                return new SavedStateSeven(parcel, classLoader);
            case 8:
                return new SavedStateEight(parcel, classLoader);
            default:
                return new SavedStateNine(parcel, classLoader);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                // Each array type matches what createFromParcel returns for the same kind; kind 2
                // uses SavedStateBase, the class holding EMPTY_STATE.
                return new MutableState2[i];
            case 1:
                return new SavedStateOne[i];
            case 2:
                return new SavedStateBase[i];
            case 3:
                return new SavedStateThree[i];
            case 4:
                return new SavedStateFour[i];
            case 5:
                return new SavedStateFive[i];
            case 6:
                return new SavedStateSix[i];
            case 7:
                return new SavedStateSeven[i];
            case 8:
                return new SavedStateEight[i];
            default:
                return new SavedStateNine[i];
        }
    }
}
