// Stand-in for Google Mobile Ads (not served here in a version with these members): the
// callbacks the app overrides. No ad ever fills; a load reports onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }

    public void onAdLoaded() {
    }
}
