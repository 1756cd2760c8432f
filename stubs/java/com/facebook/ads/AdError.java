// Stand-in for Facebook Audience Network: the error a failed load reports.
package com.facebook.ads;

public final class AdError {
    /** What every load of the stand-ins reports: no ad was available. */
    static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
