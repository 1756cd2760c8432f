/*
 * Robolectric tests of the downloads list and the settings switch. The first test writes a file
 * into the real download folder and checks both the listed name and the ACTION_VIEW intent a tap
 * starts. The second shows that a missing folder gives an empty list. The third shows that the
 * Wi-Fi-only switch starts off and keeps its state in a new activity.
 */
package com.ellebex.videodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.ellebex.videodownloaderapp.utils.Downloads;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Download_ActivityTest {

    @Test
    public void listsTheDownloadFolderAndOpensATappedFile() throws Exception {
        // The FileProvider must be registered before the tap builds a content URI.
        Hosted.createProviders(RuntimeEnvironment.getApplication());
        File folder = Downloads.folder();
        // mkdirs returns true only when it creates the folder, so this also checks that the test
        // starts without one.
        assertTrue(folder.mkdirs());
        Files.write(new File(folder, "clip.mp4").toPath(), new byte[]{1, 2, 3});

        Download_Activity downloads = Robolectric.setupActivity(Download_Activity.class);
        ListView list = downloads.findViewById(R.id.lv_files);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("clip.mp4", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // "clip.mp4" yields the extension "mp4", which maps to "video/mp4".
        assertEquals("video/mp4", view.getType());
        assertEquals("com.ellebex.videodownloaderapp.fileprovider", view.getData().getAuthority());
        // Expected path of the content URI for the file in the download folder.
        assertEquals("/external/Download/Video Downloader/clip.mp4", view.getData().getPath());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void anEmptyDownloadFolderListsNothing() {
        // No folder is created here, so listFiles returns null and the list must hold zero items.
        Download_Activity downloads = Robolectric.setupActivity(Download_Activity.class);
        assertEquals(0, ((ListView) downloads.findViewById(R.id.lv_files)).getAdapter().getCount());
    }

    @Test
    public void theWifiOnlySwitchKeepsItsState() {
        Setting_Activity settings = Robolectric.setupActivity(Setting_Activity.class);
        SwitchCompat wifiOnly = settings.findViewById(R.id.sw_wifi_only);
        assertEquals(false, wifiOnly.isChecked());
        // The check listener stores true, and the second activity reads it back when it sets the
        // switch.
        wifiOnly.setChecked(true);
        settings = Robolectric.setupActivity(Setting_Activity.class);
        assertTrue(((SwitchCompat) settings.findViewById(R.id.sw_wifi_only)).isChecked());
    }
}
