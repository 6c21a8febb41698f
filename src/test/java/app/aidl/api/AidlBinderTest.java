/*
 * Checks that the ApiInvoker and ApiCallback stubs carry a b_2 payload across a binder boundary.
 * Each test wraps a local stub in remote(), so asInterface has to return a parcelling proxy rather
 * than the stub itself. The test then calls through that proxy and reads what the service
 * recorded. The async test also wraps the callback, so the reply crosses a second binder on its
 * way back.
 */
package app.aidl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.core.aidl.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AidlBinderTest {
    /**
     * The service fills this list in call order; JUnit makes a new test instance for each test, so
     * index 0 is that test's first call.
     */
    private final List<b_2> received = new ArrayList<>();

    /** The service side: answers every async call through the callback it was given. */
    private final ApiInvoker.InvokeStub service = new ApiInvoker.InvokeStub() {
        @Override
        public void invokeSync(b_2 payload) {
            received.add(payload);
        }

        @Override
        public void invokeAsync(b_2 payload, ApiCallback callback) throws RemoteException {
            received.add(payload);
            callback.onResponse(payload);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    };

    /** A binder of another process: no local interface, every call goes through transact. */
    private static IBinder remote(final Binder stub) {
        // A bare Binder has no local interface attached, so asInterface cannot short-cut to the
        // stub and must marshal every argument.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards the raw parcels to the real stub, whose onTransact unmarshals them and
                // runs the service method.
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    private static b_2 buffer() {
        b_2 buffer = new b_2("core.connect");
        buffer.body = new Bundle();
        buffer.body.putString("appId", "10086");
        return buffer;
    }

    @Test
    public void invokeSyncCarriesThePayloadAcrossTheBinder() throws RemoteException {
        ApiInvoker.InvokeStub.asInterface(remote(service)).invokeSync(buffer());

        assertEquals("core.connect", received.get(0).URI);
        assertEquals("10086", received.get(0).body.getString("appId"));
    }

    @Test
    public void invokeSyncPassesANullPayloadAsNull() throws RemoteException {
        // The payload has to come back as null, not as an empty object, so the list holds exactly
        // one null entry.
        ApiInvoker.InvokeStub.asInterface(remote(service)).invokeSync(null);

        assertEquals(1, received.size());
        assertNull(received.get(0));
    }

    @Test
    public void invokeAsyncAnswersThroughTheCallbackBinder() throws RemoteException {
        final List<b_2> responses = new ArrayList<>();
        ApiCallback.CallbackStub callback = new ApiCallback.CallbackStub() {
            @Override
            public void onResponse(b_2 response) {
                responses.add(response);
            }
        };

        // The callback is also wrapped as remote, so the service's onResponse call is parcelled
        // back through a proxy.
        ApiInvoker.InvokeStub.asInterface(remote(service))
                .invokeAsync(buffer(), ApiCallback.CallbackStub.asInterface(remote(callback)));

        assertEquals("core.connect", responses.get(0).URI);
        assertEquals("10086", responses.get(0).body.getString("appId"));
    }
}
