package com.ellebex.videodownloaderapp;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ellebex.videodownloaderapp.utils.Downloads;

/**
 * The in-app browser: an address box above the browser windows, and a Download action that
 * shows once the front window finds a video.
 */
public class MainActivity extends AppCompatActivity {

    private BrowserManager browserManager;
    private Button btn_download;
    private String videoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FrameLayout windows = findViewById(R.id.browser_windows);
        browserManager = new BrowserManager(this, windows);

        EditText et_address = findViewById(R.id.et_address);
        WebConnect webConnect = new WebConnect(et_address, this);
        // The keyboard's Go arrives without a key event; a hardware Enter arrives as down and up.
        et_address.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                webConnect.connect();
            }
            return true;
        });

        btn_download = findViewById(R.id.btn_download);
        btn_download.setOnClickListener(v -> Downloads.save(this, videoUrl));

        String url = getIntent().getStringExtra("url");
        if (url != null) {
            browserManager.newWindow(url);
        }
    }

    public BrowserManager getBrowserManager() {
        return browserManager;
    }

    /**
     * Called by a browser window for each video it finds; the latest one is the one saved.
     */
    void onVideoFound(String url) {
        videoUrl = url;
        btn_download.setVisibility(View.VISIBLE);
    }
}
