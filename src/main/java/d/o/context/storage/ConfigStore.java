package d.o.context.storage;

import android.content.Context;

import d.o.context.storage.impl.PackageConfigStore;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 配置数据读取接口类。
 */
public abstract class ConfigStore {

    /**
     * One store per package name, created on first request. Any change to this map should hold
     * lock.
     */
    public static final Map<String, ConfigStore> instances = new HashMap<>();
    public static final Object lock = new Object();

    /**
     * 获取配置存储实例，按包名缓存。
     * @param context 应用上下文
     * @return 配置存储实例
     */
    public static ConfigStore getInstance(Context context) {
        // The application context is kept by the cached store, so using it avoids holding an
        // Activity for the life of the process.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // Check and insert happen under one lock, so concurrent callers for the same package get
        // one shared instance. Later calls return the cached store even if they pass a different
        // context.
        synchronized (lock) {
            ConfigStore store = instances.get(context.getPackageName());
            if (store == null) {
                store = new PackageConfigStore(context);
                instances.put(context.getPackageName(), store);
            }
            return store;
        }
    }

    /**
     * 获取布尔值
     * @param key 关键字
     * @param def 默认值
     * @return 布尔值
     */
    public abstract boolean getBoolean(String key, boolean def);

    /**
     * 获取布尔值
     * @param key 关键字
     * @return 布尔值
     */
    public abstract boolean getBoolean(String key);

    /**
     * 获取整型数
     * @param key 关键字
     * @param def 默认值
     * @return 整型数
     */
    public abstract int getInt(String key, int def);

    /**
     * 获取整型数
     * @param key 关键字
     * @return 整型数
     */
    public abstract int getInt(String key);

    /**
     * 获取字符串
     * @param key 关键字
     * @param def 默认值
     * @return 字符串
     */
    public abstract String getString(String key, String def);

    /**
     * 获取字符串
     * @param key 关键字
     * @return 字符串
     */
    public abstract String getString(String key);

    /**
     * 加载数据。
     * @param stream 数据流对象
     */
    public abstract void load(InputStream stream);

    /**
     * 设置数据源。
     * @param source 数据源对象
     */
    public abstract void setSource(StreamSource source);
}
