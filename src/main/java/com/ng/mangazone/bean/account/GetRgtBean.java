/*
 * Pairs an int status code with a token result in one serializable value; code reads 0 and
 * tokenResult null until set.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

public class GetRgtBean implements Serializable {


    private static final long serialVersionUID = 1215099239541312644L;
    /**
     * 返回结果StatusCode
     */
    private int code;
    /**
     * 令牌信息
     */
    private TokenResultBean tokenResult;

    /**
     * Returns the code as stored; no values are checked here.
     */
    public int getCode() {
        return code;
    }

    public TokenResultBean getTokenResult() {
        return tokenResult;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTokenResult(TokenResultBean tokenResult) {
        this.tokenResult = tokenResult;
    }
}
