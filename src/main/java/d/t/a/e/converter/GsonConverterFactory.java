package d.t.a.e.converter;

import d.m.b.p;

import i.T;
import i.W;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import l.e_2;
import l.x;

/**
 * for Retrofit
 * used for gson converter 用于Gson 自定义返回值类解析json
 */
public class GsonConverterFactory extends e_2.a_2 {

    /**
     * Both converter directions share this one instance, so its settings govern requests and
     * responses alike.
     */
    public final p gson;

    /**
     * 初始化
     *
     * @param gson gson
     */
    public GsonConverterFactory(p gson) {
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
        return GsonConverterFactory.of(new p());
    }

    /**
     * 创建GsonConverterFactory
     *
     * @return GsonConverterFactory
     */
    public static GsonConverterFactory of(p gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * 请求参数序列化
     *
     * @param type                  类型
     * @param parameterAnnotations  parameterAnnotations
     * @param methodAnnotations     methodAnnotations
     * @param retrofit              retrofit
     * @return e_2<?, T>
     */
    @Override
    public e_2<?, T> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, x retrofit) {
        // Requests and responses get the same converter class, so request conversion also runs
        // through the response-body path.
        return new ResponseConverter<>(gson, type);
    }

    /**
     * 响应体反序列化
     *
     * @param type        类型
     * @param annotations annotations
     * @param retrofit    retrofit
     * @return e_2<ResponseBody, ?>
     */
    @Override
    public e_2<W, ?> b(Type type, Annotation[] annotations, x retrofit) {
        return new ResponseConverter<>(gson, type);
    }
}
