/*
 * Checks that PushMessage decrypts its title, content and policy version from JSON. The key comes
 * from the app secret in the manifest meta-data, the package name and the message's timestamp. It
 * also checks that ProductTask reports a missing product only through onError. encrypt builds the
 * test ciphertext with the scheme the message is expected to reverse.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * The MD5 digest of the seed is 16 bytes, so this is AES-128 in ECB mode with PKCS5 padding;
     * Base64 DEFAULT output may contain line breaks.
     */
    private static String encrypt(String seed, String text) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(seed.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.DEFAULT);
    }

    @Test
    public void decryptsThePolicyWithTheSecretPackageAndTimestamp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("Mob-AppSecret", "secret");
        // Puts the secret into the application's meta-data through the shadow package manager, the
        // place PushMessage is expected to read it from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // The seed joins secret, package name and timestamp with colons; its timestamp must match
        // the one put into the JSON below.
        String seed = "secret:" + app.getPackageName() + ":1700000000";

        JSONObject json = new JSONObject()
                .put("timestamp", 1700000000L)
                .put("title", encrypt(seed, "隐私政策"))
                .put("content", encrypt(seed, "正文"))
                .put("ppVersion", encrypt(seed, " 12 "));
        PushMessage message = new PushMessage(json.toString());

        assertEquals("隐私政策", message.getTitle());
        assertEquals("正文", message.getContent());
        assertEquals(12, message.getPpVersion());

        // A timestamp of 1 changes the seed and so the key, so decryption fails: the title comes
        // back null and the version falls to 0.
        PushMessage wrongKey = new PushMessage(json.put("timestamp", 1L).toString());
        assertNull(wrongKey.getTitle());
        assertEquals(0, wrongKey.getPpVersion());
    }

    @Test
    public void productTaskWithoutAProductReportsOnlyTheError() {
        final List<String> calls = new ArrayList<>();
        // With a null product, run must call onError once and never onSuccess.
        new ProductTask(null, new ResultCallback<Boolean>() {
            @Override public void onSuccess(Boolean ok) { calls.add("success " + ok); }
            @Override public void onError(Throwable t) { calls.add("error " + t.getMessage()); }
        }, null).run();

        assertEquals(List.of("error MobProduct can not be null"), calls);
    }
}
