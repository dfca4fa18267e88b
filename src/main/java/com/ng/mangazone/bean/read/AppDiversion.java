package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * The server's redirect of a manga to another app or page, handed whole to the diversion dialog;
 * the classes that read its fields are not part of this tree yet.
 */
public class AppDiversion implements Serializable {
}
