/*
 * Each of the sixteen digest bytes becomes two hex digits, so a byte of -1 prints "ff" and 10
 * prints "0a". A null text hashes the four letters "null", and any exception returns an empty
 * string.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** MD5 of a text as 32 lower-case hex digits, the form the app's identifiers take. */
public class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
