package d.n.b.a.callback;

import android.content.Context;

import d.n.b.a.message.InitListener;

/**
 * 初始化指令操作客户端，只需在进程初始化时调用一次，初始化后会记录初始化状态，
 * 如果进程重启后，初始化状态会丢失，需重新调用一次。
 */

public interface ClientInitializer {
    /**
     * 初始化远程指令客户端。
     *
     * @param context  上下文
     * @param listener 初始化监听器
     */
    void init(Context context, InitListener listener);
}
