package app.camera;

import com.blankj.utilcode.util.SPUtils;

/**
 * 描述：本地配置
 */
public class LocalDataUtil {
    public static LocalDataUtil instance;
    public static SPUtils prefs;


    /**
     * Call this first: isAgreed and setAgreed read the static prefs, which stay null until this
     * runs.
     */
    public static synchronized LocalDataUtil getInstance() {
        if (instance == null) {
            instance = new LocalDataUtil();
        }
        if (prefs == null) {
            prefs = SPUtils.getInstance("eight_diagram");
        }
        return instance;
    }

    /**
     * 是否同意协议条款
     */
    public Boolean isAgreed() {
        // Reads false until setAgreed has stored true.
        return prefs.getBoolean("isAgree", false);
    }

    /**
     * 同意协议条款
     */
    public void setAgreed( ) {
         prefs.put("isAgree", true);
    }

    /**
     * 底部文字点击: the splash screen's bottom text; no local setting belongs to it, so nothing
     * changes.
     */
    public void handleClick() {
    }

}
