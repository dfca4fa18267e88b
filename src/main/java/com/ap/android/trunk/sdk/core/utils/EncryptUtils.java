package com.ap.android.trunk.sdk.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 与 AES/CBC 加解密。
 */
class EncryptUtils {

    static String md5(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] encrypt(byte[] bytes, String key, String iv) {
        return aes(Cipher.ENCRYPT_MODE, bytes, key, iv);
    }

    static byte[] decrypt(byte[] bytes, String key, String iv) {
        return aes(Cipher.DECRYPT_MODE, bytes, key, iv);
    }

    private static byte[] aes(int mode, byte[] bytes, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return cipher.doFinal(bytes);
        } catch (Exception e) {
            LogUtils.w("EncryptUtils", "aes failed", e);
            return null;
        }
    }
}
