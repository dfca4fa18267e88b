/*
 * Holds one shared ApplicationUtil instance, created when the class loads.
 */
package com.vallania.sdk.base.common.util;

public abstract class ApplicationUtilHolder {
    public static final ApplicationUtil applicationUtil = new ApplicationUtil();

}
