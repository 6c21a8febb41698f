package app.common;

/**
 * 推送的类型
 */
public class PushMessageType {
    /** 消息 */
    public static final int typeMessage = 0x1001;
    /** 通知 */
    public static final int typeNotification = 0x1002;
}
