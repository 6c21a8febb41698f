// Stand-in for MobTools' Data helpers (com.mob.tools.utils.Data: rawMD5, AES128Encode, AES128Decode), which no served library holds.
package app.android.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileNameUtils {

    /**
     * The MD5 digest of the text, a 16-byte AES key.
     */
    public static byte[] deriveKey(String text) throws Exception {
        return MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /**
     * AES-128 with the key's UTF-8 bytes, cut or zero-padded to 16 bytes.
     */
    public static byte[] aesEncrypt(String key, String text) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] raw = key.getBytes("UTF-8");
        System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyBytes.length));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }
}
