/*
 * Builds the signature text by prefixing the path to the sorted pairs and appending the key, then
 * hashes it. signSimple and sign are the path-only and params-only forms of signWithParams.
 */
package signing;

import org.apache.http.NameValuePair;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.ServerConfig;

/**
 * The "gsn" signature: the MD5 (hex) of the API path, the "name=value" pairs sorted by name and
 * joined with "&", and the app's signing key.
 */
public class RequestSigner {

    public static String signSimple(String path) {
        return signWithParams(null, path);
    }

    public static String sign(List<NameValuePair> params) {
        return signWithParams(params, "");
    }

    public static String signWithParams(List<NameValuePair> params, String path) {
        List<String> pairs = new ArrayList<>();
        if (params != null) {
            for (NameValuePair p : params) {
                pairs.add(p.getName() + "=" + (p.getValue() == null ? "" : p.getValue()));
            }
        }
        // Sorting compares whole "name=value" strings, not names alone. So "a1=x" comes before
        // "a=1", because '1' sorts before '='. Example: b=2 and a=1 join as "a=1&b=2", and with
        // path "/p" the hashed text is "/p" followed by that and the key.
        Collections.sort(pairs);
        // A null path and null values become empty text, so a call with no params and no path
        // hashes the key alone.
        return md5((path == null ? "" : path) + String.join("&", pairs) + new String(ServerConfig.KEY_CHARS));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the digest as positive, and %032x pads with leading zeros, so the
            // result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
