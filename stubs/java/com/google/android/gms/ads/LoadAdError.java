// Stand-in for Google Mobile Ads: the error a failed load reports.
package com.google.android.gms.ads;

public final class LoadAdError {
    /** The code the real SDK reports when no ad is available to fill a request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;

    LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
