/*
 * String constants that name the video's progress events, from start through the quartiles to
 * complete, and its control events: pause, resume, mute, unmute and close.
 */
package com.vallania.sdk.base.network.bean;

/**
 * Names of the video's progress and control events.
 */
public final class VideoEvent {
    public static final String start = "start";
    public static final String firstQuartile = "firstQuartile";
    public static final String midpoint = "midpoint";
    public static final String thirdQuartile = "thirdQuartile";
    public static final String complete = "complete";
    public static final String pause = "pause";
    public static final String resume = "resume";
    public static final String mute = "mute";
    public static final String unmute = "unmute";
    public static final String close = "close";
}
