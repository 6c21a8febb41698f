/*
 * Session identifiers plus a message type, 0 for a request and 1 for a response; the int is stored
 * as given, and getMessageType boxes it through get and unboxes it back.
 */
package connect.model;

import app.aidl.api.annotation.WireField;

/**
 * 连接协议消息。
 *
 */
public class ConnectMessage extends ConnectSession{
    /**
     * 请求。
     */
    public static final int TYPE_REQUEST = 0;
    /**
     * 响应。
     */
    public static final int TYPE_RESPONSE = 1;
    @WireField
    public int messageType;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return get(messageType);
    }

    public static <T> T get(T t) {
        return t;
    }
}
