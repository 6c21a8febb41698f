/*
 * Lazily created singleton that opens the user SharedPreferences file on first getInstance;
 * isLoggedIn returns true without reading that file.
 */
package app.camera;

import com.blankj.utilcode.util.SPUtils;

/**
 * 描述：用户信息相关
 */
public class UserDataUtil {

    public static final String PREFS_NAME = "eight_diagram_user";

    public static UserDataUtil instance;
    public static SPUtils prefs;


    public static synchronized UserDataUtil getInstance() {
        if (instance == null) {
            instance = new UserDataUtil();
        }
        if (prefs == null) {
            prefs = SPUtils.getInstance(PREFS_NAME);
        }
        return instance;
    }

    /**
     * 是否登录
     */
    public boolean isLoggedIn() {
        return  true;
    }




}
