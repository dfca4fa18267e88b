/* Stand-in for the app's pay module: the outcome of a payment. */
package com.mangazone.pay.config;

public enum YQPayStatus {
    PAY_NONE, PAY_SUCCESS, PAY_CANCEL, PAY_FAIL, PAY_AGAIN, PAY_SUBMIT_ORDER
}
