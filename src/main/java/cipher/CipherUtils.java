/*
 * One static method. It turns a string and a key into a single-line Base64 ciphertext, reporting
 * crypto setup failures as unchecked exceptions.
 */
package cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request values: AES (ECB, PKCS5 padding) under the first 16 bytes of the key's MD5,
 * Base64 without line breaks.
 */
public class CipherUtils {

    public static String encrypt(String plain, String key) {
        try {
            // MD5 yields exactly 16 bytes, so copyOf keeps the whole digest and the key is always
            // 128 bits, whatever the length of key.
            byte[] secret = Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret, "AES"));
            // Plain text is encoded as UTF-8; NO_WRAP keeps the output on one line so it can be
            // used directly as a request value.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become IllegalStateException, so callers do not need to
            // handle them; a null plain or key throws NullPointerException before this point.
            throw new IllegalStateException(e);
        }
    }
}
