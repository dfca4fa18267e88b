/*
 * Retained at runtime on classes, so the id and thread mode can be read by reflection; threadMode
 * defaults to MAIN.
 */
package com.vallania.sdk.flow.components;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a component class with the id that flow scenes name in "sceneId", and the thread it runs on.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SceneComponent {

    String value();

    ThreadMode threadMode() default ThreadMode.MAIN;

    enum ThreadMode {
        MAIN,
        BACKGROUND
    }
}
