package com.ap.android.trunk.sdk.ad.nativ.fit;

// Which materials an API native ad waits for before it is ready.
public enum MaterialLoadStyle {
    // the text alone
    NONE,
    // the big image
    IMAGE,
    // the big image and the cached video
    IMAGE_AND_VIDEO,
    // the big image, or the icon when the image fails
    IMAGE_OR_VIDEO
}
