/*
 * Shows the names of the plain files in Downloads.folder() as a list, and opens a tapped file with
 * an ACTION_VIEW intent. The intent carries a FileProvider content URI and a MIME type taken from
 * the file's extension. Tap positions index straight into the same array the names were built
 * from.
 */
package com.ellebex.videodownloaderapp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ellebex.videodownloaderapp.utils.Downloads;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the files in the download folder; a tap opens one in an app that can show it.
 */
public class Download_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_list);
        // Returns null when the folder does not exist, which leaves the list empty.
        File[] files = Downloads.folder().listFiles(File::isFile);
        List<String> names = new ArrayList<>();
        for (File file : files == null ? new File[0] : files) {
            names.add(file.getName());
        }
        ListView lv_files = findViewById(R.id.lv_files);
        lv_files.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // The position indexes the files array, which works because the names were added in the
        // same order.
        lv_files.setOnItemClickListener((parent, view, position, id) -> open(files[position]));
    }

    private void open(File file) {
        String name = file.getName();
        // The extension is the text after the last dot: "clip.MP4" gives "mp4", which gives
        // "video/mp4". A name with no dot passes the whole name, and an unknown extension yields a
        // null type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
