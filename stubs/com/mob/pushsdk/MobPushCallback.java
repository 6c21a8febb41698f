// Stand-in for MobPush's MobPushCallback (com.mob:MobPush, not served): receives the answer of a push query.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
