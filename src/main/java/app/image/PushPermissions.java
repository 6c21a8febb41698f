/*
 * Holds the Android permission name strings used for push as constants in a nested holder class;
 * the final outer class has no members of its own.
 */
package app.image;

/**
 * 推送使用的权限
 */
public final class PushPermissions {

    /**
     * Each constant is a complete permission name, passed as-is wherever a permission string is
     * expected.
     */
    public static final class PermissionNames {

        /**
         * 允许app访问推送的Provider
         */
        public static final String pushProvider = "com.example.app.permission.PUSH_PROVIDER";

        /**
         * 允许app写入推送的Provider
         */
        public static final String pushWriteProvider = "com.example.app.permission.PUSH_WRITE_PROVIDER";

        /**
         * 接收推送消息的权限
         */
        public static final String pushMessage = "com.example.app.push.permission.MESSAGE";

        /**
         * 推送C2D Messaging权限
         */
        public static final String c2dMessage = "com.example.app.permission.C2D_MESSAGE";

        /**
         * 接收小米推送的权限
         */
        public static final String miPushReceive = "com.example.app.permission.MIPUSH_RECEIVE";

        /**
         * 处理推送消息的权限
         */
        public static final String processPushMsg = "com.example.app.permission.PROCESS_PUSH_MSG";

    }
}
