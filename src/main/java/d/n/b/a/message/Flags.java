package d.n.b.a.message;

/**
 * 设备控制SDK中的标识位。
 */

public class Flags {
    /**
     * 未定义状态
     */
    public static final int STATE_OFF = 0;

    /**
     * 有效状态
     */
    public static final int STATE_ON = 1;

    /**
     * 无模式
     */
    public static final int MODE_NONE = 0;

    /**
     * 模式1
     */
    public static final int MODE_ONE = 1;

    /**
     * 模式2
     */
    public static final int MODE_TWO = 2;
}
