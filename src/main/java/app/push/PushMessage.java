/*
 * Holds a push message's timestamp, title, content and version, and can be built from a JSON
 * string whose text fields are Base64 ciphertext. The JSON constructor sets the plain timestamp
 * first and then decrypts each other field with a key derived from the SDK secret key, the package
 * name and that timestamp. The order matters, because decryption reads the timestamp already
 * stored.
 */
package app.push;

import android.text.TextUtils;
import android.util.Base64;

import rx.flow.ErrorReporter;
import app.net.marker.LongMarker;
import app.net.marker.StringMarker;
import app.android.util.DeviceContext;
import app.android.util.FileNameUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class PushMessage implements StringMarker, Serializable {

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    /**
     * 版本号（ppVersion）
     */
    public int ppVersion;

    /**
     * Listener that receives a decoded message or the error that stopped it.
     */
    public interface MessageListener extends LongMarker {

        void onMessage(PushMessage message);

        void onError(Throwable t);

    }


    public int getPpVersion() {
        return ppVersion;
    }

    public void setPpVersion(int ppVersion) {
        this.ppVersion = ppVersion;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 用密钥、包名和时间戳派生的密钥解密
     * @param content Base64 编码的密文
     * @return 原文，为空或失败时返回 null
     */
    private String decryptField( String content) {
        try {
            if (!TextUtils.isEmpty(content)) {
                // The seed has the form secretKey:packageName:timestamp, so any change in a part
                // gives a different key. This includes a timestamp of 0 when the JSON lacks one.
                String seed = PushSdk.getSecretKey() + ":" +
                        DeviceContext.getInstance(PushSdk.getContext()).getPackageName() + ":" + getTimestamp();
                byte[] key = FileNameUtils.deriveKey(seed);//派生密钥
                byte[] origin = FileNameUtils.decrypt(key, Base64.decode(content, Base64.DEFAULT));
                return new String(origin, "UTF-8");
            }
        } catch (Throwable e) {
            // Decoding, decryption and charset failures are only logged as warnings, so the caller
            // gets null.
            ErrorReporter.getInstance().logWarning(e);
        }
        return null;
    }

    public PushMessage() {
    }

    public PushMessage(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject data = new JSONObject(json);
                setTimestamp(data.optLong("timestamp"));
                setTitle(decryptField(data.optString("title")));
                setContent(decryptField(data.optString("content")));
                // ppVersion is encrypted too. When it decrypts to nothing, ppVersion stays 0. A
                // non-numeric value throws into the catch below, leaving the title and content
                // already set.
                String ppVersionText = decryptField(data.optString("ppVersion"));
                if(!TextUtils.isEmpty(ppVersionText)){
                    setPpVersion(Integer.parseInt(ppVersionText.trim()));
                }
            } catch (Throwable t) {
                ErrorReporter.getInstance().logWarning(t);
            }
        }
    }


}
