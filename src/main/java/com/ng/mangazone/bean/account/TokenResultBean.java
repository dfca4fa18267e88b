/*
 * Holds the sign-in token; the two parts are joined with a space into the Authorization header.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/** The token the server hands out at sign-in, sent back as "scheme parameter" (Authorization). */
public class TokenResultBean implements Serializable {
    /**
     * Declares no serialVersionUID, so Java derives one from the class's shape.
     */
    private String scheme;
    private String parameter;

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
