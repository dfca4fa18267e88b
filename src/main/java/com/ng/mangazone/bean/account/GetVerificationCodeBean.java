/*
 * Holds a key string and the verification code image as a raw byte array, in one serializable
 * value.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

public class GetVerificationCodeBean implements Serializable {

    private static final long serialVersionUID = -7849367659072207694L;
    /**
     * 校验参数key
     */
    private String key;

    /**
     * 校验码图片
     */
    private byte[] verificationCodeImage;


    public String getKey() {
        return key;
    }

    /**
     * Returns the array itself, not a copy, so writing into it changes the stored image.
     */
    public byte[] getVerificationCodeImage() {
        return verificationCodeImage;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Keeps the caller's array, so later edits to it show here.
     */
    public void setVerificationCodeImage(byte[] verificationCodeImage) {
        this.verificationCodeImage = verificationCodeImage;
    }
}
