/*
 * Holds app-wide constants: string tags and integer modes describing whether a list supports
 * pull-to-refresh, load-more, both or neither, a WeChat app id value, and storage directories
 * under external storage.
 */
package app.constant;

import android.os.Environment;

public class Constants {

    /**
     * 数据加载tag
     **/
    public final static String REFRESH = "REFRESH";//下拉刷新
    public final static String LOAD_MORE_TAG = "LOAD_MORE";//加载更多
    public final static String NONE_REFRESH_TAG = "NONE_REFRESH";//没有下拉刷新和加载更多功能
    public final static String ONLY_REFRESH_TAG = "ONLY_REFRESH";//只有下拉刷新功能
    public final static String ONLY_LOAD_MORE_TAG = "ONLY_LOAD_MORE";//只有加载更多功能
    public final static String BOTH_REFRESH_TAG = "BOTH_REFRESH";//既有下拉刷新也有加载更多

    //功能模式
    public final static Integer MODE_NONE = 0;//没有实现功能
    public final static Integer MODE_REFRESH = 1;//只实现下拉刷新功能
    public final static Integer MODE_LOAD_MORE = 2;//只实现加载更多
    public final static Integer TITLE_CUSTOM = 3;//标题栏白色样式

    //wx
    public static  String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 基本配置
     **/
    public static String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/EdtProject";
    /**
     * PIC_DIR and DOWN_DIR are computed once from ROOT_DIR when the class initializes, so a later
     * change to ROOT_DIR leaves them pointing at the old root; both end in a slash so a file name
     * can be appended directly.
     */
    public static String PIC_DIR = ROOT_DIR + "/Pic/";//图片存放
    public static String DOWN_DIR = ROOT_DIR + "/Down/";//下载目录
}
