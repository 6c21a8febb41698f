/*
 * Extends the connect status code with an Intent; getIntent passes the field through the identity
 * helper get, so it returns the stored reference unchanged.
 */
package connect.model;

import android.content.Intent;

import app.aidl.api.annotation.WireField;

/**
 * 用于承载Intent。
 *
 */
public class ConnectIntentStatus extends ConnectStatus{

    @WireField
    public Intent intent;

    public Intent getIntent() {
        return get(intent);
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public static <T> T get(T t){
        return t;
    }
}
