package app.image;

public final class BuildConfig {
    /**
     * 是否是Debug模式
     */
    public static final boolean DEBUG = false;
    /**
     * 包名
     */
    public static final String APPLICATION_ID = "com.nn.velrilia";
    /**
     * 渠道标识
     */
    public static final String FLAVOR = "yyb";
    /**
     * 版本号
     */
    public static final int VERSION_CODE = 1;
    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "1.0.2";
    /**
     * 服务器地址
     */
    public static final String BASE_URL = "http://www.backend.example/";
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
