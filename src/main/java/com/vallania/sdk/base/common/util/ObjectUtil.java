/*
 * Reports whether a reference is null.
 */
package com.vallania.sdk.base.common.util;

/**
 * Null check.
 */
public final class ObjectUtil {
    public static boolean isNull(Object object) {
        return object == null;
    }
}
