/*
 * Defines a Binder interface under the descriptor com.huawei.hms.core.aidl.IAIDLInvoke with two
 * calls. Transaction 1, invokeSync, blocks until the service finishes and rethrows any exception
 * it recorded. Transaction 2, invokeAsync, is one-way and carries an ApiCallback binder, so a
 * result can come back later through that interface's own transaction. InvokeStub decodes parcels
 * on the service side and InvokeProxy encodes them on the client side. Both write the token, a 1
 * or 0 presence marker, the payload and, for the async call only, the callback binder last.
 */
package app.aidl.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.huawei.hms.core.aidl.b_2;

public interface ApiInvoker extends IInterface {
    void invokeAsync(b_2 payload, ApiCallback callback) throws RemoteException;

    void invokeSync(b_2 payload) throws RemoteException;


    public static abstract class InvokeStub extends Binder implements ApiInvoker {

        public static ApiInvoker asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface("com.huawei.hms.core.aidl.IAIDLInvoke");
            if ((local != null) && (local instanceof ApiInvoker)) {
                return ((ApiInvoker) local);
            }

            return new InvokeProxy(binder);
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    b_2 payload;

                    data.enforceInterface("com.huawei.hms.core.aidl.IAIDLInvoke");
                    if (data.readInt() != 0) {
                        payload = b_2.CREATOR.createFromParcel(data);
                    } else {
                        payload = null;
                    }

                    invokeSync(payload);
                    // writeNoException marks success so the proxy's readException returns
                    // normally; if invokeSync throws, this line is skipped and the exception
                    // leaves onTransact instead.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    b_2 payload;

                    data.enforceInterface("com.huawei.hms.core.aidl.IAIDLInvoke");
                    if (data.readInt() != 0) {
                        payload = b_2.CREATOR.createFromParcel(data);
                    } else {
                        payload = null;
                    }

                    // The callback is read after the payload because the proxy writes it last. A
                    // null binder yields a null callback, and a binder from this same process
                    // comes back as the caller's own object rather than a proxy.
                    ApiCallback callback = ApiCallback.CallbackStub.asInterface(data.readStrongBinder());

                    invokeAsync(payload, callback);
                    // No reply is written since the proxy sends transaction 2 one-way.
                    return true;
                }
                // interface descriptor query
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.huawei.hms.core.aidl.IAIDLInvoke");
                    return true;
                }
            }
            // Codes other than 1, 2 and the descriptor query fall through to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class InvokeProxy implements ApiInvoker {
            public IBinder remote;

            public InvokeProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public void invokeAsync(b_2 payload, ApiCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.core.aidl.IAIDLInvoke");

                    if (payload != null) {
                        data.writeInt(1);
                        payload.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A null callback is still written, as a null binder, so the stub finds the
                    // field at the expected position.
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // One-way: the call returns once queued, so any outcome has to come back
                    // through the callback.
                    this.remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void invokeSync(b_2 payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.huawei.hms.core.aidl.IAIDLInvoke");

                    if (payload != null) {
                        data.writeInt(1);
                        payload.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make this a blocking call that waits until the stub has filled
                    // reply.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows an exception the service wrote into reply, or returns quietly after
                    // writeNoException.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even if
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
