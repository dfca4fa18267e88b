/*
 * An empty serializable holder; its fixed serialVersionUID keeps earlier saved copies readable if
 * fields are added.
 */
package com.ng.mangazone.bean.sync;

import java.io.Serializable;

/** The record of the last sync with the server, kept by AppConfig2.saveSyncTime. */
public class SyncTimeBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
