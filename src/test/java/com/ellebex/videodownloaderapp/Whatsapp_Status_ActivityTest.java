/*
 * Checks the status viewer. It should list the image and video files in the status folder under
 * external storage, and tapping one should copy it into the download folder and show a toast.
 */
package com.ellebex.videodownloaderapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ellebex.videodownloaderapp.utils.Downloads;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Whatsapp_Status_ActivityTest {

    private static ListView statuses(Whatsapp_Status_Activity activity) {
        return activity.findViewById(R.id.lv_files);
    }

    @Test
    public void listsStatusImagesAndVideosAndSavesATappedOne() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        assertTrue(folder.mkdirs());
        // Each file holds its own name as bytes, so the copy can be compared exactly. The .nomedia
        // and .txt files must not be listed.
        for (String name : new String[]{"a.jpg", "b.MP4", ".nomedia", "notes.txt"}) {
            Files.write(new File(folder, name).toPath(), name.getBytes());
        }

        Whatsapp_Status_Activity activity = Robolectric.setupActivity(Whatsapp_Status_Activity.class);
        ListAdapter adapter = statuses(activity).getAdapter();
        Set<Object> listed = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            listed.add(adapter.getItem(i));
        }
        // Only the image and the video are expected. The upper-case .MP4 means the extension check
        // must ignore case.
        assertEquals(Set.of("a.jpg", "b.MP4"), listed);

        // List order is not asserted, so the video's position is found from item 0.
        int video = adapter.getItem(0).equals("b.MP4") ? 0 : 1;
        // Position and id are both that index, and no view is passed.
        statuses(activity).performItemClick(null, video, video);
        assertArrayEquals("b.MP4".getBytes(), Files.readAllBytes(new File(Downloads.folder(), "b.MP4").toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved"));
    }

    @Test
    public void withNoStatusesFolderTheListIsEmpty() {
        Whatsapp_Status_Activity activity = Robolectric.setupActivity(Whatsapp_Status_Activity.class);
        // No status files are written in this test, so the adapter is expected to hold nothing
        // rather than fail.
        assertEquals(0, statuses(activity).getAdapter().getCount());
    }

    @Test
    public void aRecreatedScreenKeepsOneStatusList() {
        Whatsapp_Status_Activity activity = Robolectric.buildActivity(Whatsapp_Status_Activity.class).setup().recreate().get();
        // After recreation the fragment manager restores the list fragment. A count of one means
        // the activity adds no second fragment on top of it.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
