package d.t.a.e.converter;

import d.m.b.p;

import i.W;

import java.io.IOException;
import java.lang.reflect.Type;

import l.e_2;

/**
 * 返回值类型转换器
 *
 * @param <T> 泛型
 */
public class ResponseConverter<T> implements e_2<W, T> {
    public p gson;
    public Type type;

    public ResponseConverter(p gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    /**
     * A String target gets the raw body text untouched; every other type is parsed by the gson
     * instance.
     */
    @Override
    public T convert(W responseBody) throws IOException {
        // Reference comparison works because String.class is a single Class object.
        if (type == String.class) {
            //转换String类型
            return (T) responseBody.Wwa();
        } else {
            String response = responseBody.Wwa();
            //转换实体类
            return gson.b(response, type);
        }
    }
}
