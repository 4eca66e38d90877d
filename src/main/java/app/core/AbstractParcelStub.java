/*
 * Handles binder transactions by code. Code 1 writes a no-exception header and then the wrapper
 * from zzd() as a strong binder. Code 2 writes the header and then the int hashValue. Any other
 * code returns false, which leaves the transaction unhandled. Both handled codes cast this to
 * ServiceImpl.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class AbstractParcelStub extends BinderBase implements zzaa {

    public AbstractParcelStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        switch(code) {
            case 1: {
                ServiceImpl svc = ((ServiceImpl)this);
                IObjectWrapper wrapper = svc.zzd();
                reply.writeNoException();
                int marker = StubBase.marker;
                // The wrapper must also be a BinderBase, or this cast throws ClassCastException
                // after the no-exception header is already written.
                reply.writeStrongBinder((BinderBase)wrapper);
                return true;
            }
            case 2: {
                ServiceImpl svc = ((ServiceImpl)this);
                int hash = svc.hashValue;
                reply.writeNoException();
                reply.writeInt(hash);
                return true;
            }
            default:
                return false;
        }
    }

    public static final int defaultCode;

    static {
        {
            defaultCode = 0;
        }
    }
}
