/*
 * Holds only an int download state, 0 until set. It carries no chapter id of its own, so it is
 * identified only by the key it is stored under.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A novel chapter kept for offline reading, by chapter id in OfflineCache's map: its download
 * state (6 when done).
 */
public class TxtOfflineBean implements Serializable {
    private int downloadState;

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }
}
