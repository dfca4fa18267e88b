/*
 * Callback for a small-file load: success receives the file and failed a message.
 */
package com.ap.android.trunk.sdk.core.utils;

import java.io.File;

public interface SmallFileLoadListener {
    void success(File file);

    void failed(String message);
}
