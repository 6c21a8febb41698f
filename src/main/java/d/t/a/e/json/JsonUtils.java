package d.t.a.e.json;

import d.m.b.A;
import d.m.b.B;
import d.m.b.C;
import d.m.b.D;
import d.m.b.p;
import d.m.b.q;
import d.m.b.v;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {
    /**
     * 默认模型转换
     */
    public static p gson = new q().b(new ExposeOnlyStrategy()).IT().create();

    /**
     * 转字符串
     *
     * @param src 对象
     * @return 字符串
     */
    public static String toJson(Object src) throws Exception {
        return gson.Bb(src);
    }

    /**
     * 从jsonReader转换成实体
     *
     * @param jsonReader jsonReader
     * @param clazz      clazz
     * @param <T>        T
     * @return T
     */
    public static <T> T fromJsonReader(d.m.b.d.b_2 jsonReader, Class<?> clazz) throws Exception {
        return gson.a(jsonReader, clazz);
    }

    /**
     * 从json转换成实体
     *
     * @param json 字符串
     * @param type 类型
     * @param <T>  T
     * @return T
     */
    public static <T> T fromJson(String json, Type type) throws Exception {
        return gson.b(json, type);
    }

    /**
     * 序列化为实体
     *
     * @param src    src
     * @param tClass class
     * @param <T>    T
     * @return 对象
     */
    public static <T> T fromJsonClass(String src, Class<?> tClass) throws Exception {
        return gson.c(src, tClass);
    }

    /**
     * 转换，宽限模式(Abnormal interface handling)
     *
     * @param src    json
     * @param tClass Class
     * @param <T>    T
     * @return 对象
     * @throws Exception Exception
     */
    public static <T> T fromJsonLenient(String src, Class<?> tClass) throws Exception {
        // A fresh builder each call, so the exclusion strategy on the shared instance does not
        // apply here.
        return new q().LT().create().c(src, tClass);
    }

    /**
     * Set the internal instance of Gson, if needed.
     */
    public static p getInstance() {
        if (gson == null) {
            q gsonBuild = new q();
            // Only reached after gson was set to null; the list serializer then calls back into
            // the rebuilt instance.
            gsonBuild.a((Type) List.class, (Object) new ListSerializer<>());
            gson = gsonBuild.create();
        }
        return gson;
    }

    /**
     * 美化版
     */
    public static String prettyPrint(String src) {
        A jsonParser = new A();
        v jsonElement = jsonParser.parse(src);
        // A separate instance, so pretty printing ignores the exclusion strategy.
        p gson = new q().PT().create();
        return gson.a(jsonElement);
    }

    // 列表序列化器
    static class ListSerializer<T> implements D<List<T>> {
        public ListSerializer() {
        }

        @Override
        public v a(List<T> list, Type typeOfSrc, C context) {
            StringBuilder result = new StringBuilder();
            // An empty or null list appends a lone comma so that substring(1) below always has one
            // char to drop.
            if (list == null || list.isEmpty()) {
                result.append(",");
            } else {
                for (T t : list) {
                    // Each item is serialized and then wrapped in quotes, so [1,2] becomes the
                    // string "[\"1\",\"2\"]".
                    result.append(",\"").append(gson.Bb(t)).append("\"");
                }
            }
            // Drops the leading comma; the empty case gives "[]".
            result = new StringBuilder("[" + result.substring(1) + "]");
            // Returned as one JSON string primitive, not an array element.
            return new B(result.toString());
        }
    }
}
