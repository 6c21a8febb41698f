package app.net2;

import e.a.C;

import java.util.HashMap;

import l.c.f_2;
import l.c.i_2;
import l.c.u;
import l.c.x;

/**
 * Adds to the base ApiService a GET with a full URL and query map, plus a request with no
 * arguments.
 */
public interface ApiService extends com.app.base.net.ApiService {
    /**
     * Query values are sent with encoded = true, so callers must pass values that are already
     * URL-encoded.
     */
    @f_2
    l.b_2<String> getWithQuery(@i_2("User-Agent1") String userAgent, @x String url, @u(encoded = true) HashMap<String, String> params);

    C<String> requestBody();
}
