/*
 * Wraps JCA calls for the pay flow. publicKey turns a base64 X.509 key into an RSA PublicKey that
 * encryptRsa and verifySign share, while encryptAes stands alone. Each method catches its own
 * errors: encryptRsa rethrows them as HttpException code 7, verifySign answers false and
 * encryptAes answers null. Callers branch on those results.
 */
package com.ng.mangazone.utils;

import android.util.Base64;

import com.brinotor.http.exception.HttpException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The pay server's crypto: an order is sent RSA-encrypted with the server's public key, and its
 * answer is trusted only when it carries the server's signature over it. Keys are base64 (X.509
 * public keys), results base64.
 */
public class CryptoUtils {

    private static PublicKey publicKey(String base64Key) throws Exception {
        // Whitespace and line breaks in a pasted key are removed before decoding.
        byte[] encoded = Base64.decode(base64Key.replaceAll("\\s", ""), Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    /** data encrypted with the public key, block by block (RSA/PKCS#1), as base64. */
    public static String encryptRsa(String data, String base64PublicKey) throws HttpException {
        try {
            PublicKey key = publicKey(base64PublicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding takes 11 bytes, so a 2048-bit key encrypts 256 - 11 = 245 bytes
            // per block.
            int block = ((RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int at = 0; at < plain.length; at += block) {
                // Each block is encrypted on its own. A 600-byte input gives blocks of 245, 245
                // and 110 bytes, and their three 256-byte outputs are joined in order.
                out.write(cipher.doFinal(plain, at, Math.min(block, plain.length - at)));
            }
            // NO_WRAP keeps the base64 on one line with no newlines.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // e.getMessage() may be null, and String.valueOf turns that into the text "null".
            throw new HttpException(7, "EncryptException", String.valueOf(e.getMessage()));
        }
    }

    /** Whether sign (base64) is the signature (SHA256withRSA) over data by the key's owner. */
    public static boolean verifySign(String data, String sign, String base64PublicKey) {
        // A missing data or signature fails before the key is parsed.
        if (data == null || sign == null || sign.isEmpty()) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey(base64PublicKey));
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            // A bad key, bad base64 or any crypto error counts as not verified instead of
            // throwing.
            return false;
        }
    }

    /** data encrypted with the AES key (its UTF-8 bytes; AES/ECB/PKCS5), as base64; null when it cannot be. */
    public static String encryptAes(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES needs the key's UTF-8 bytes to be 16, 24 or 32 long; any other length throws,
            // and the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
