package d.n.b.a.message;

/**
 * 错误码定义
 */

public class ResultCode {
    /**
     * 调用成功
     */
    public static final int SUCCESS = 0;
    /**
     * 未知错误
     */
    public static final int UNKNOWN = -1;
    /**
     * 失败
     */
    public static final int ERROR = -2;
    /**
     * 未初始化
     */
    public static final int NOT_INITIALIZED = 11;
    /**
     * 请求超时
     */
    public static final int TIMEOUT = 12;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 13;
    /**
     * 服务器错误
     */
    public static final int SERVER_ERROR = 14;
    /**
     * 数据解析错误
     */
    public static final int PARSE_ERROR = 15;
    /**
     * 操作被取消
     */
    public static final int CANCELLED = 16;
    /**
     * 重复操作
     */
    public static final int DUPLICATE = 17;
    /**
     * 资源未找到
     */
    public static final int NOT_FOUND = 18;
    /**
     * 权限不足
     */
    public static final int PERMISSION_DENIED = 19;
    /**
     * 系统繁忙
     */
    public static final int BUSY = 20;
    /**
     * 功能不支持
     */
    public static final int UNSUPPORTED = 21;
    /**
     * 无效状态
     */
    public static final int INVALID_STATE = 22;
    /**
     * 功能被禁用
     */
    public static final int DISABLED = 23;
    /**
     * 资源已过期
     */
    public static final int EXPIRED = 24;
    /**
     * 配额超限
     */
    public static final int QUOTA_EXCEEDED = 25;
    /**
     * 达到上限
     */
    public static final int LIMIT_REACHED = 26;

    /**
     * 配置缺失
     */
    public static final int CONFIG_MISSING = 40;
    /**
     * 配置无效
     */
    public static final int CONFIG_INVALID = 41;
}
