package com.vallania.sdk.base.common.util;

/**
 * Helpers about the host application; ApplicationUtilHolder keeps the one instance.
 */
public final class ApplicationUtil {
}
