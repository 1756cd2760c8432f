/*
 * Drives the in-app browser under Robolectric and reads its behavior back through shadows. It
 * checks which URL the front window loaded, when the download button appears, and which
 * DownloadManager request a click enqueues. The front window is the last child of the
 * browser_windows group.
 */
package com.ellebex.videodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.ellebex.videodownloaderapp.utils.Downloads;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The page goes in the "url" extra. setup() takes the activity through create, start and
     * resume, so its first window exists before the test looks.
     */
    private static MainActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebView frontWindow(MainActivity browser) {
        ViewGroup windows = browser.findViewById(R.id.browser_windows);
        return (WebView) windows.getChildAt(windows.getChildCount() - 1);
    }

    @Test
    public void opensTheUrlItIsGivenInAWindow() {
        MainActivity browser = open("https://www.dailymotion.com");
        WebView window = frontWindow(browser);
        assertEquals("https://www.dailymotion.com", shadowOf(window).getLastLoadedUrl());
        assertTrue(window.getSettings().getJavaScriptEnabled());
        // False means a link followed inside the site is loaded by the WebView itself.
        assertEquals(false, shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, "https://www.dailymotion.com/x"));
    }

    @Test
    public void theAddressBoxOpensAddressesAndSearches() {
        MainActivity browser = open("https://www.google.com/");
        EditText address = browser.findViewById(R.id.et_address);
        // Host-like text without a scheme is expected to load over http. Text with a space is
        // expected to become a Google search with the space encoded as %20.
        address.setText("example.com");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.com", shadowOf(frontWindow(browser)).getLastLoadedUrl());
        address.setText("funny cats");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("https://google.com/search?q=funny%20cats", shadowOf(frontWindow(browser)).getLastLoadedUrl());
        // Three children: the window opened at start plus one new window for each of the two
        // addresses entered.
        assertEquals(3, ((ViewGroup) browser.findViewById(R.id.browser_windows)).getChildCount());
    }

    /**
     * Returns the newest request, so it relies on the click having added one. Requests enqueued
     * earlier in the same test stay in the shadow's list.
     */
    private static DownloadManager.Request download(MainActivity browser) {
        ShadowDownloadManager downloads = shadowOf(browser.getSystemService(DownloadManager.class));
        browser.findViewById(R.id.btn_download).performClick();
        return downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void aVideoTheWindowLoadsIsSavedIntoTheDownloadFolder() {
        MainActivity browser = open("https://videos.example/page");
        View button = browser.findViewById(R.id.btn_download);
        WebView window = frontWindow(browser);
        // Only a video resource reveals the button. The stylesheet leaves it GONE, while
        // clip.mp4?token=1 makes it VISIBLE.
        shadowOf(window).getWebViewClient().onLoadResource(window, "https://videos.example/style.css");
        assertEquals(View.GONE, button.getVisibility());
        shadowOf(window).getWebViewClient().onLoadResource(window, "https://videos.example/clip.mp4?token=1");
        assertEquals(View.VISIBLE, button.getVisibility());

        DownloadManager.Request request = download(browser);
        assertEquals(Uri.parse("https://videos.example/clip.mp4?token=1"), shadowOf(request).getUri());
        // The saved name drops the query, so clip.mp4?token=1 is written as clip.mp4 in
        // Downloads.folder(). The value ~0 has every bit set, which means no network restriction
        // while Wi-Fi-only is off.
        assertEquals(Uri.fromFile(new File(Downloads.folder(), "clip.mp4")), shadowOf(request).getDestination());
        assertEquals(~0, shadowOf(request).getAllowedNetworkTypes());

        Setting_Activity settings = Robolectric.setupActivity(Setting_Activity.class);
        ((SwitchCompat) settings.findViewById(R.id.sw_wifi_only)).setChecked(true);
        // A download the page starts itself, from a URL with no video extension, replaces the
        // earlier candidate that the button saves.
        shadowOf(window).getDownloadListener().onDownloadStart("https://videos.example/get?id=2", "agent",
                "attachment", "video/webm", 100);
        request = download(browser);
        assertEquals(Uri.parse("https://videos.example/get?id=2"), shadowOf(request).getUri());
        assertEquals(DownloadManager.Request.NETWORK_WIFI, shadowOf(request).getAllowedNetworkTypes());
    }
}
