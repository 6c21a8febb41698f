/*
 * Retrofit response converter made by GsonConverterFactory for each return type: a String return
 * passes the body through raw, anything else is parsed by Gson.
 */
package d.t.a.e.converter;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

/**
 * 返回值类型转换器
 *
 * @param <T> 泛型
 */
public class ResponseConverter<T> implements Converter<ResponseBody, T> {
    public Gson gson;
    public Type type;

    public ResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // Identity check on the Type, so only a plain String.class return type skips parsing and
        // gets the body text as is.
        if (type == String.class) {
            //转换String类型
            return (T) responseBody.string();
        } else {
            // string() reads the whole body at once, and the body cannot be read a second time.
            String response = responseBody.string();
            //转换实体类
            return gson.fromJson(response, type);
        }
    }
}
