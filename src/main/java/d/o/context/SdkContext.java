/*
 * Keeps a single process-wide SdkContext in a static field. init wraps the context in a
 * DefaultContext, and getInstance returns whatever was last set, or null before init.
 */
package d.o.context;

import android.annotation.SuppressLint;
import android.content.Context;

import d.o.context.core.impl.DefaultContext;

/**
 * 上下文管理器。<br>
 * 在SDK内部传递上下文，特别是访问内部局部服务时用。
 */
public abstract class SdkContext {
    @SuppressLint("StaticFieldLeak")
    public static SdkContext INSTANCE;

    public SdkContext(){}

    /**
     * 获取服务实例对象。
     * @param serviceClass 服务的类
     * @param <T> 服务类
     * @return 服务实例对象
     */
    public abstract<T> T getService(Class<T> serviceClass);

    /**
     * 获取应用上下文。
     * @return 应用上下文
     */
    public abstract Context getContext();

    public static SdkContext getInstance(){
        return INSTANCE;
    }

    public static void init(Context context) {
        // The application context is preferred when it is non-null. Each call replaces INSTANCE
        // with a new DefaultContext.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        INSTANCE = new DefaultContext(context);
    }
}
