/*
 * Fixes one download folder, "Video Downloader" under Download in external storage. It queues a
 * URL with DownloadManager to a file in that folder, honouring the Wi-Fi-only setting.
 */
package com.ellebex.videodownloaderapp.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.ellebex.videodownloaderapp.Setting_Activity;

import java.io.File;

/**
 * The app's one download folder, and saving a video into it through DownloadManager.
 */
public class Downloads {

    public static File folder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/Video Downloader");
    }

    public static void save(Context context, String url) {
        File folder = folder();
        // The result is ignored: the folder may already exist, and the request only needs it
        // present.
        folder.mkdirs();
        // The name comes from the URL, with "video/mp4" used for the extension when the URL has
        // none.
        String name = URLUtil.guessFileName(url, null, "video/mp4");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setDestinationUri(Uri.fromFile(new File(folder, name)))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Without this restriction, DownloadManager may use any network.
        if (Setting_Activity.isWifiOnly(context)) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        // The toast shows when the download is queued, not when it finishes. The notification
        // reports completion.
        Toast.makeText(context, "Downloading " + name, Toast.LENGTH_SHORT).show();
    }
}
