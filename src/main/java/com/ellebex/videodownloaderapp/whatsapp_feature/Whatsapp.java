/*
 * Lists the files in WhatsApp's statuses folder on external storage whose names end in an image or
 * video extension. Tapping one copies it byte for byte into Downloads.folder() under the same
 * name. The statuses list and the shown names are filled together in one pass, so a list position
 * maps straight to its file.
 */
package com.ellebex.videodownloaderapp.whatsapp_feature;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ellebex.videodownloaderapp.R;
import com.ellebex.videodownloaderapp.utils.Downloads;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the image and video statuses WhatsApp keeps on the device; a tap saves a copy into the
 * download folder.
 */
public class Whatsapp extends Fragment {

    /**
     * Compared against the lowered name, so "IMG.JPG" matches through ".jpg".
     */
    private static final String[] STATUS_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".mp4", ".3gp", ".mkv"};

    /**
     * A field kept across view recreation, so it is cleared before each refill to stop entries
     * doubling.
     */
    private final List<File> statuses = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_list, container, false);
        statuses.clear();
        // Null when the folder is absent, which gives an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        List<String> names = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            if (isStatus(file.getName())) {
                statuses.add(file);
                names.add(file.getName());
            }
        }
        ListView lv_files = view.findViewById(R.id.lv_files);
        lv_files.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        // The position indexes statuses, which holds exactly the files whose names were shown.
        lv_files.setOnItemClickListener((parent, item, position, id) -> save(statuses.get(position)));
        return view;
    }

    private static boolean isStatus(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String type : STATUS_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    private void save(File status) {
        File folder = Downloads.folder();
        // The folder may not exist yet, for example before the first download.
        folder.mkdirs();
        // Both streams close even when the copy fails. An existing file with the same name in the
        // folder is overwritten.
        try (InputStream in = new FileInputStream(status);
             OutputStream out = new FileOutputStream(new File(folder, status.getName()))) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The toast gives only the folder's own name, "Video Downloader".
            Toast.makeText(requireContext(), "Saved to " + folder.getName(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(requireContext(), "Could not save the status", Toast.LENGTH_SHORT).show();
        }
    }
}
