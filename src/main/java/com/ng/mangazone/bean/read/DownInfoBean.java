/*
 * Declares only its serialization id, so instances carry no fields of their own.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/** The download settings record that AppConfig2.saveDownloadInfo keeps in the internal store. */
public class DownInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
