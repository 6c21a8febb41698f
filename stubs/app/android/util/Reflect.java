// Stand-in for MobTools' ReflectHelper (com.mob.tools.utils.ReflectHelper), which no served library holds: calls a method by name.
package app.android.util;

import java.lang.reflect.Method;

public class Reflect {

    /**
     * Calls the public method of that name and parameter types on the target and returns its result.
     */
    public static Object invoke(Object target, String name, Object[] args, Class<?>[] types) throws Throwable {
        Method method = target.getClass().getMethod(name, types);
        return method.invoke(target, args);
    }
}
