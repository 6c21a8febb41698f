package d.t.a.e.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;
import java.util.List;

public class JsonUtils {
    /**
     * 默认模型转换
     */
    public static Gson gson = new GsonBuilder().setExclusionStrategies(new SkipExposedStrategy()).serializeNulls().create();

    /**
     * 转字符串
     *
     * @param src 对象
     * @return 字符串
     */
    public static String toJson(Object src) throws Exception {
        return gson.toJson(src);
    }

    /**
     * 从jsonReader转换成实体
     *
     * @param jsonReader jsonReader
     * @param clazz      clazz
     * @param <T>        T
     * @return T
     */
    public static <T> T fromJsonReader(JsonReader jsonReader, Class<?> clazz) throws Exception {
        return gson.fromJson(jsonReader, clazz);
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
        return gson.fromJson(json, type);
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
        return (T) gson.fromJson(src, tClass);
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
        return (T) new GsonBuilder().setLenient().create().fromJson(src, tClass);
    }

    /**
     * Set the internal instance of Gson, if needed.
     */
    public static Gson getInstance() {
        if (gson == null) {
            GsonBuilder gsonBuild = new GsonBuilder();
            // Only reached after gson was set to null; the list serializer then calls back into
            // the rebuilt instance.
            gsonBuild.registerTypeAdapter(List.class, new ListSerializer<>());
            gson = gsonBuild.create();
        }
        return gson;
    }

    /**
     * 美化版
     */
    public static String prettyPrint(String src) {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(src);
        // A separate instance, so pretty printing ignores the exclusion strategy.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        return gson.toJson(jsonElement);
    }

    // 列表序列化器
    static class ListSerializer<T> implements JsonSerializer<List<T>> {
        public ListSerializer() {
        }

        @Override
        public JsonElement serialize(List<T> list, Type typeOfSrc, JsonSerializationContext context) {
            StringBuilder result = new StringBuilder();
            // An empty or null list appends a lone comma so that substring(1) below always has one
            // char to drop.
            if (list == null || list.isEmpty()) {
                result.append(",");
            } else {
                for (T t : list) {
                    // Each item is serialized and then wrapped in quotes, so [1,2] becomes the
                    // string "[\"1\",\"2\"]".
                    result.append(",\"").append(gson.toJson(t)).append("\"");
                }
            }
            // Drops the leading comma; the empty case gives "[]".
            result = new StringBuilder("[" + result.substring(1) + "]");
            // Returned as one JSON string primitive, not an array element.
            return new JsonPrimitive(result.toString());
        }
    }
}
