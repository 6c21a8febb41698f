package d.n.b.a.message;

/**
 * DeviceControlSDK中线程和进程间消息传递的基本消息类型。<br>
 * 包含各种触发的消息和执行指令的消息等均使用同样的格式实现。
 */

public abstract class BaseMessage {
    /**
     * 返回消息类型
     *
     * @return 消息类型
     */
    public abstract int getType();
}
