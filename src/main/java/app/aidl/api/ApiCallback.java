/*
 * Defines a Binder interface with one one-way call that delivers a b_2 value across processes
 * under the descriptor com.huawei.hms.core.aidl.IAIDLCallback. The receiving side subclasses
 * CallbackStub and implements onResponse, while the sending side wraps a remote IBinder through
 * asInterface. CallbackProxy and onTransact must agree on the parcel layout: the interface token,
 * a 1 or 0 presence marker, then the payload's own fields.
 */
package app.aidl.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.huawei.hms.core.aidl.b_2;

public interface ApiCallback extends IInterface {
    void onResponse(b_2 response) throws RemoteException;

    public static abstract class CallbackStub extends Binder implements ApiCallback {
        public CallbackStub() {
            super();
            // Registering the descriptor lets queryLocalInterface on this binder return the stub
            // itself, so a caller in the same process gets the object directly and nothing is
            // marshalled.
            this.attachInterface(this, "com.huawei.hms.core.aidl.IAIDLCallback");
        }

        public static ApiCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface local = binder.queryLocalInterface("com.huawei.hms.core.aidl.IAIDLCallback");
            if (local != null && local instanceof ApiCallback) {
                return ((ApiCallback) local);
            }

            // Only a binder from another process reaches here; the proxy turns each onResponse
            // call into transaction 1.
            return new CallbackProxy(binder);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    b_2 response;
                    data.enforceInterface("com.huawei.hms.core.aidl.IAIDLCallback");
                    // A 0 marker means the sender passed null, no payload bytes follow, and
                    // onResponse receives null.
                    if (data.readInt() != 0) {
                        response = b_2.CREATOR.createFromParcel(data);
                    } else {
                        response = null;
                    }

                    this.onResponse(response);
                    // Nothing is written to reply because the proxy sends this call one-way with
                    // no reply parcel.
                    return true;
                }
                // interface descriptor query
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.huawei.hms.core.aidl.IAIDLCallback");
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class CallbackProxy implements ApiCallback {
            public IBinder remote;

            public CallbackProxy(IBinder binder) {
                super();
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onResponse(b_2 payload) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {

                    data.writeInterfaceToken("com.huawei.hms.core.aidl.IAIDLCallback");

                    if (payload != null) {
                        data.writeInt(1);
                        payload.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // With FLAG_ONEWAY the call returns once it is queued, so an exception thrown
                    // by the remote onResponse never reaches this caller.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when writeToParcel
                    // or transact throws.
                    data.recycle();
                }
            }

        }
    }
}
