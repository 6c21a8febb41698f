/*
 * Used by JsonUtils.gson; a field or class marked @Expose is left out of both serialization and
 * parsing.
 */
package d.t.a.e.json;

/**
 * 跳过带有 com.google.gson.annotations.Expose 注解的字段和类
 */
public final class SkipExposedStrategy implements com.google.gson.ExclusionStrategy {

    @Override
    public boolean shouldSkipField(com.google.gson.FieldAttributes f) {
        return f.getAnnotation(com.google.gson.annotations.Expose.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return clazz.getAnnotation(com.google.gson.annotations.Expose.class) != null;
    }
}
