/*
 * Process-wide holder for retry count, timeout and maximum size, created lazily by getInstance.
 * The setters return the same instance so calls can be chained, and each value is 0 until it is
 * set.
 */
package app.push;

import app.net.marker.LongMarker;

/**
 * 配置单例
 */
@Deprecated
public class SettingsBuilder implements LongMarker {

    public int retryCount;

    public int timeout;

    public int maxSize;

    public static SettingsBuilder instance;

    public static SettingsBuilder getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (SettingsBuilder.class) {
                if (instance == null) {
                    instance = new SettingsBuilder();
                }
            }
        }
        return instance;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /**
     * 设置超时
     */
    public SettingsBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * 设置重试次数
     */
    public SettingsBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * 设置最大数量
     */
    public SettingsBuilder setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

}
