// Stand-in for MobPush's MobPushNotifyMessage (com.mob:MobPush, not served): a notification message with its extras.
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushNotifyMessage {
    private String title;
    private String content;
    private HashMap<String, String> extrasMap = new HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    public void setExtrasMap(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }
}
