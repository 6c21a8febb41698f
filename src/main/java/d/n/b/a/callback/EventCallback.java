package d.n.b.a.callback;

/**
 * 指令执行结果的回调
 */

public interface EventCallback {
    /**
     * 执行状态通知
     *
     * @param taskId 任务id
     * @param status 状态信息
     */
    void onStatus(int taskId, String status);

    /**
     * 执行结果返回
     *
     * @param taskId 任务id
     * @param result    执行结果
     */
    void onResult(int taskId, String result);

    /**
     * 执行进度通知
     *
     * @param taskId 任务id
     * @param percent    进度百分比
     */
    void onProgress(int taskId, int percent);

    /**
     * 监听事件
     *
     * @param eventID 事件ID
     */
    void onEvent(int eventID);

    /**
     * 监听事件
     *
     * @param eventID  事件ID
     * @param argument 参数
     */

    void onEventWithArg(int eventID, int argument);
}
