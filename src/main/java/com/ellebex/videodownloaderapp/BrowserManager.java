/*
 * Opens web pages in full-size WebViews stacked in the given FrameLayout, each new one added on
 * top of those already there. Every window runs JavaScript and keeps the links it follows inside
 * itself. Each window checks every resource it loads and every download it is offered against a
 * video test. Each hit goes to MainActivity.onVideoFound, so the Download button there always
 * holds the most recent hit from any window.
 */
package com.ellebex.videodownloaderapp;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Opens pages in browser windows, each a WebView stacked in MainActivity's window area, the
 * newest in front. A window tells MainActivity of each video it loads or is offered.
 */
public class BrowserManager {

    private static final Pattern VIDEO_FILE = Pattern.compile(".*\\.(mp4|webm|3gp|mkv|mov|m4v)([?#].*)?");

    private final MainActivity activity;
    private final FrameLayout windows;

    public BrowserManager(MainActivity activity, FrameLayout windows) {
        this.activity = activity;
        this.windows = windows;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void newWindow(String url) {
        // Earlier windows are neither removed nor hidden, so they stay beneath the new one.
        WebView window = new WebView(activity);
        window.getSettings().setJavaScriptEnabled(true);
        window.setWebViewClient(new WebViewClient() {
            // Links the page follows stay in this window.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // This runs for every subresource, so one page can report several videos in turn.
                if (isVideo(url)) {
                    activity.onVideoFound(url);
                }
            }
        });
        window.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            // A video MIME type is enough even when the URL has no known extension.
            if ((mimetype != null && mimetype.startsWith("video/")) || isVideo(downloadUrl)) {
                activity.onVideoFound(downloadUrl);
            }
        });
        windows.addView(window, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The page loads only after the view is attached, so the window is already visible.
        window.loadUrl(url);
    }

    static boolean isVideo(String url) {
        return VIDEO_FILE.matcher(url.toLowerCase(Locale.ROOT)).matches();
    }
}
