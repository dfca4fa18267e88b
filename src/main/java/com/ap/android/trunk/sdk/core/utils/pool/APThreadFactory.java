/*
 * Creates the threads used by the shared pool in APThreadPool. Each thread joins the thread group
 * of whichever thread built the factory and is named with one fixed string from StringDecoder.
 */
package com.ap.android.trunk.sdk.core.utils.pool;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.codec.StringDecoder;

import java.util.concurrent.ThreadFactory;

/**
 * <p>
 * 自定义线程工厂类
 * 对线程进行命名
 * <p/>
 */
@Keep
public class APThreadFactory implements ThreadFactory {
    public static final String THREAD_NAME_TIMER = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });
    private final ThreadGroup group;
    private final String namePrefix;

    public APThreadFactory() {
        // Captured once at construction, so every thread joins the creating thread's group, not
        // the group of the thread that later calls newThread.
        group = Thread.currentThread().getThreadGroup();
        namePrefix = StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}
        );
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // No counter is appended, so all threads made by one factory carry the same name.
        return new Thread(group, runnable, namePrefix);
    }
}
