/*
 * Carries a request for account access across a Parcel boundary: a version number, an accessor
 * binder, the account and two boolean options. equals treats two requests as equal when their
 * accounts are equal and their accessor binders, each turned into an IAccountAccessor, compare
 * equal through ChangedFlags.objectsEqual. writeToParcel writes the five values as numbered fields
 * inside one object header.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.IAccountAccessor;

public final class AccountAccessRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new ParcelableCreator(0);
    public final IBinder accountAccessor;
    public final AccountInfo account;
    public final boolean forceSave;
    public final boolean fromCrossClient;
    public final int versionCode;

    /**
     * Parameters map in order to versionCode, accountAccessor, account, forceSave and
     * fromCrossClient, and are stored without any checks.
     */
    public AccountAccessRequest(int i, IBinder iBinder, AccountInfo accountInfo, boolean z, boolean z2) {
        this.versionCode = i;
        this.accountAccessor = iBinder;
        this.account = accountInfo;
        this.forceSave = z;
        this.fromCrossClient = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountAccessRequest)) {
            return false;
        }
        AccountAccessRequest accountAccessRequest = (AccountAccessRequest) obj;
        // Accounts are compared first; when they differ, the binders are never examined and the
        // result is false.
        if (this.account.equals(accountAccessRequest.account)) {
            IAccountAccessor iAccountAccessor = null;
            IBinder iBinder = this.accountAccessor;
            IAccountAccessor iAccountAccessorAsInterface;
            // A null binder stays null, so two requests whose accessors are both null reach
            // objectsEqual with two nulls.
            if (iBinder == null) {
                iAccountAccessorAsInterface = null;
            } else {
                int stubState = AccessorStub.state;
                // queryLocalInterface returns the in-process implementation when the binder is
                // local and matches the descriptor; otherwise a proxy is wrapped around the binder
                // under the same descriptor.
                IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                iAccountAccessorAsInterface = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                        : new AccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            IBinder iBinder2 = accountAccessRequest.accountAccessor;
            if (iBinder2 != null) {
                int stubState = AccessorStub.state;
                IInterface localInterface = iBinder2.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                iAccountAccessor = localInterface instanceof IAccountAccessor ? (IAccountAccessor) localInterface
                        : new AccessorProxy(iBinder2, "com.google.android.gms.common.internal.IAccountAccessor", 1);
            }
            // Only when both the accounts and the converted accessors match does equals return
            // true; every other path falls through to false.
            if (ChangedFlags.objectsEqual(iAccountAccessorAsInterface, iAccountAccessor)) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // headerStart is handed back to finishObjectHeader at the end, so every field write must
        // happen between these two calls.
        int headerStart = MappingKeys.beginObjectHeader(parcel, 20293);
        // Primitive fields get an explicit header of field id and size 4, followed by the raw int;
        // versionCode is field 1.
        MappingKeys.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        // The binder and the account are fields 2 and 3; their helpers are given the field id and
        // write their own headers.
        MappingKeys.writeBinder(parcel, 2, this.accountAccessor);
        MappingKeys.writeParcelable(parcel, 3, this.account, i);
        MappingKeys.writeHeader(parcel, 4, 4);
        // Booleans are written as ints, 1 for true and 0 for false, as fields 4 and 5.
        parcel.writeInt(this.forceSave ? 1 : 0);
        MappingKeys.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fromCrossClient ? 1 : 0);
        MappingKeys.finishObjectHeader(parcel, headerStart);
    }
}
