/*
 * Wraps Java reflection lookups and calls so that a failure is logged under one shared tag, handed
 * to CoreUtils.handleExceptions, and turned into null (or 0 for ints) instead of being thrown.
 * Callers usually chain getClass or getMethod into newInstance or invokeMethod, so a null from an
 * early step shows up as a null result at the end. newInterfaceInstance builds a dynamic proxy
 * that logs each call with its arguments, formatted by paramsToString, before passing it to the
 * caller's handler.
 */
package com.ap.android.trunk.sdk.core.utils;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

@Keep
public class RefUtils {
    /**
     * Log tag shared by every warning in this class and computed once when the class loads.
     */
    private static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static Class<?> getClass(String className) {
        // The class name may be passed Base64-encoded; fall back to the raw value otherwise
        String newStr = StringUtils.base64Decode(className);
        // The decoded text is used only when it is non-null, not blank and printable ASCII; any
        // other result means the input was a plain class name.
        if (newStr == null || newStr.trim().equals("") || !StringUtils.isAsciiPrintable(newStr)) {
            newStr = className;
        }
        try {
            // Class.forName also initializes the class, and catching Throwable turns both a
            // missing class and a linkage error into null.
            return Class.forName(newStr);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public static Constructor<?> getConstructor(Class<?> clz, Class<?>... params) {
        try {
            // Only public constructors are found, and only NoSuchMethodException is caught, so a
            // null class still throws.
            return clz.getConstructor(params);
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public static Object getEnum(Class<?> clz, String name) {
        try {
            // The field is static, so the object passed to get is ignored; catching Throwable also
            // covers a missing or inaccessible field.
            return clz.getField(name).get(clz);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public static String getErrorMsgFromErrorParams(Object[] errorParams, int index, String errorMsgMethodName) {
        // The index must fall inside the array; for example, index 2 needs at least 3 elements,
        // otherwise null is returned.
        if (errorParams == null || errorParams.length < index + 1 || errorParams[index] == null) {
            return null;
        }
        // If the method is missing, getMethod returns null and the resulting NullPointerException
        // is caught inside invokeMethod, giving null; the method's result must be a String or the
        // cast throws.
        return (String) invokeMethod(errorParams[index], getMethod(errorParams[index].getClass(), errorMsgMethodName, new Class[0]), new Object[0]);
    }

    public static Method getMethod(Class<?> clz, String name, Class<?>... params) {
        try {
            return clz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public static Method getMethodWithBestTry(Class<?> clz, String name, Class<?>... params) {
        try {
            return clz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            // Walk up the class hierarchy looking for a declared (possibly non-public) method
            int retryTimes = 0;
            // retryTimes counts failed classes, so at most 11 classes are checked: clz and up to
            // 10 superclasses.
            for (Class cl = clz; cl != null && retryTimes <= 10; cl = cl.getSuperclass()) {
                try {
                    return cl.getDeclaredMethod(name, params);
                } catch (NoSuchMethodException e2) {
                    retryTimes++;
                }
            }
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + clz + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.toString(params));
            return null;
        }
    }

    public static int getStaticInt(Class<?> clz, String name) {
        try {
            // A failed lookup returns 0, the same value a field holding 0 would give.
            return clz.getField(name).getInt(clz);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return 0;
        }
    }

    public static Object invokeMethod(Object invokeInstance, Method invokeMethod, Object... args) {
        try {
            // A static method takes a null instance; exceptions thrown by the target come back
            // wrapped and are caught here.
            return invokeMethod.invoke(invokeInstance, args);
        } catch (Exception e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public static Object newInstance(Constructor<?> constructor, Object... params) {
        try {
            return constructor.newInstance(params);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            CoreUtils.handleExceptions(e);
            return null;
        }
    }

    public static Object newInterfaceInstance(final Class<?> clz, final InvocationHandler invocationHandler) {
        // Wraps the handler so that every call on the proxy is logged before being delegated
        return Proxy.newProxyInstance(clz.getClassLoader(), new Class[]{clz}, new InvocationHandler() {
            @Override
            public final Object invoke(Object object, Method method, Object[] args) throws Throwable {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.i(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + method.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + clz.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RefUtils.paramsToString(args));
                return invocationHandler.invoke(object, method, args);
            }
        });
    }

    private static String paramsToString(Object[] params) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (params == null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            for (Object o : params) {
                if (o != null) {
                    sb.append(o.getClass().getName());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(o);
                    sb.append("\n");
                } else {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Removes the last character appended, which is the newline when the final parameter
            // is non-null.
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
}
