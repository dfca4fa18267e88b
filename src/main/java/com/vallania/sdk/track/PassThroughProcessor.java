/*
 * A processor that returns each event unchanged, so reporting receives the same instance.
 */
package com.vallania.sdk.track;

public final class PassThroughProcessor extends DownloadManager {

    @Override
    public final TrackEvent2 process(TrackEvent2 data) {
        return data;
    }
}
