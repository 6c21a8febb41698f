package app.net;

import java.util.HashMap;

import l.c.o;
import l.c.u;
import l.c.x;

/**
 * module   定义api接口
 */

public interface ApiService {
    /**
     * Form-encoded POST to a full URL given per call, overriding the base URL.
     */
    @o//post常用
    @l.c.e_2
    l.b_2<String> post(@l.c.i_2(value = "User-Agent1") String userAgent, @x String url, @l.c.d_2 HashMap<String, String> parameters);

    /**
     * Query values are sent as given, already encoded; the caller must encode them.
     */
    @l.c.f_2//get常用
    l.b_2<String> get(@l.c.i_2(value = "User-Agent1") String userAgent, @x String url, @u(encoded = true) HashMap<String, String> parameters);
}
