/*
 * Subclasses FileProvider without changes and keeps it under its own class name.
 */
package com.ap.android.trunk.sdk.ad.provider;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.utils.FileProvider;

@Keep
public class AppicAdProvider extends FileProvider {}
