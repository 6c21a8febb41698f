/*
 * Connect result that lists the supported protocol versions, 1 and 2 by default, together with a
 * token.
 */
package connect.model;

import app.aidl.api.ApiResult;
import app.aidl.api.annotation.WireField;

import java.util.Arrays;
import java.util.List;

/**
 * 连接返回结果
 */
public class ProtocolVersion implements ApiResult {

    @WireField
    public List<Integer> protocolVersions = Arrays.asList(new Integer[]{1, 2});

    @WireField
    public String token;

    /**
     * Appends every version followed by a comma, so the defaults give "protocol version:1,2," with
     * a trailing comma; the token is left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("protocol version:");
        for (Integer version : protocolVersions) {
            builder.append(version);
            builder.append(',');
        }
        return builder.toString();
    }
}
