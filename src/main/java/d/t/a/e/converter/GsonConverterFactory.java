package d.t.a.e.converter;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * for Retrofit
 * used for gson converter 用于Gson 自定义返回值类解析json
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Both converter directions share this one instance, so its settings govern requests and
     * responses alike.
     */
    public final Gson gson;

    /**
     * 初始化
     *
     * @param gson gson
     */
    public GsonConverterFactory(Gson gson) {
        // Fails at construction rather than on the first conversion.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    /**
     * 创建GsonConverterFactory
     *
     * @return GsonConverterFactory
     */
    public static GsonConverterFactory create() {
        return GsonConverterFactory.of(new Gson());
    }

    /**
     * 创建GsonConverterFactory
     *
     * @return GsonConverterFactory
     */
    public static GsonConverterFactory of(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * 请求参数序列化
     *
     * @param type                  类型
     * @param parameterAnnotations  parameterAnnotations
     * @param methodAnnotations     methodAnnotations
     * @param retrofit              retrofit
     * @return Converter<?, RequestBody>
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The request object is written as JSON of its declared type.
        return value -> RequestBody.create(MediaType.get("application/json; charset=UTF-8"), gson.toJson(value, type));
    }

    /**
     * 响应体反序列化
     *
     * @param type        类型
     * @param annotations annotations
     * @param retrofit    retrofit
     * @return Converter<ResponseBody, ?>
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(gson, type);
    }
}
