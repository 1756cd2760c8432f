// Stand-in for the Dailymotion player SDK (not served by a registry): a WebView that opens a
// video's embedded player page.
package com.dailymotion.android.player.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PlayerWebView extends WebView {
    @SuppressLint("SetJavaScriptEnabled")
    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void load(String videoId) {
        loadUrl("https://www.dailymotion.com/embed/video/" + videoId + "?autoplay=1");
    }
}
