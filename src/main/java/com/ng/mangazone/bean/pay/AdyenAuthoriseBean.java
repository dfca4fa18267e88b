/*
 * Carries an authorise result: resultCode chooses the branch, and redirectUrl matters only for the
 * verification case. Because an int defaults to 0, a reply with resultCode missing reads the same
 * as a payment that went through.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/** adyen/api/authorise: 0 paid, 1 open redirectUrl to verify, else failed. */
public class AdyenAuthoriseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private int resultCode;
    private String redirectUrl;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

}
