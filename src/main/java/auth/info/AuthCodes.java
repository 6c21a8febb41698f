package auth.info;

/**
 * 描述：鉴权相关错误码定义
 */
public interface AuthCodes {

    /**
     * api请求错误码
     */
    public interface ApiResultCodes{
        /**
         * 等待授权
         */
        int RESULT_PENDING = 907135700;
        /**
         * 请求成功
         */
        int RESULT_SUCCESS = 907135701;
        /**
         * 请求失败
         */
        int RESULT_FAILED = 907135702;
        /**
         * 请求被取消
         */
        int RESULT_CANCELLED = 907135703;
    }

    /**
     * api请求响应码，用于标识错误码类型
     */
    public interface ApiErrorCodes {
        /**
         * 成功
         */
        int OK = 0;
        /**
         * 签名验证失败
         */
        int ERROR_SIGN_FAILED = 6001;
        /**
         * 授权失败
         */
        int ERROR_PERMISSION_DENIED = 6002;
        /**
         * 请求被用户取消
         */
        int ERROR_USER_CANCELLED = 6003;
        /**
         * 请求参数非法
         */
        int ERROR_INVALID_ARGUMENT = 6004;
        /**
         * 网络异常
         */
        int ERROR_NETWORK = 6005;
        /**
         * 请求超时
         */
        int ERROR_TIMEOUT = 6006;
    }

}
