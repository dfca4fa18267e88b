/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package com.ng.mangazone.fragment.download;

public final class DownloadHolder {
}
