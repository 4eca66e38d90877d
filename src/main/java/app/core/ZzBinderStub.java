/*
 * Receives Binder transactions for a callback. A Status and a StatusInfo are read from the
 * incoming parcel and passed to zzb on this object viewed as an AppSetInfoCallback. onTransact
 * forwards to dispatchTransact, which acts only on transaction code 1.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.appset.zzf;

public abstract class ZzBinderStub extends Binder implements zzf, IInterface {
    @Override
    public final IBinder asBinder() {
        // Returns itself because this object is the Binder.
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel parcel, int flags) throws RemoteException {
        return dispatchTransact(i, data, parcel, flags);
    }

    public final boolean dispatchTransact(int i, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Codes above 16777215, the last user transaction code, go to Binder's own handling first.
        // Codes in the user range must carry this interface's descriptor, which is enforced before
        // anything is read.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Any other code, including a system code that Binder did not handle, returns false.
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int i2 = ParcelUtils.marker;
        // Each object is preceded by an int flag, where 0 means null and any other value means the
        // object follows. Status is read before StatusInfo, so the sender must write them in that
        // order.
        Status status = (Status) (parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
        // The cast below requires every concrete subclass to be an AppSetInfoCallback. Otherwise
        // it throws ClassCastException.
        Parcelable.Creator<StatusInfo> creator2 = StatusInfo.CREATOR;
        ((AppSetInfoCallback) this).zzb(status, (StatusInfo) (parcel.readInt() != 0 ? creator2.createFromParcel(parcel) : null));
        return true;
    }
}
