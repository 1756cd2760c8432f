package com.ellebex.videodownloaderapp.localad;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellebex.videodownloaderapp.Home_Activity;
import com.ellebex.videodownloaderapp.R;

/**
 * The start screen the splash hands over to; Start opens the home feed.
 */
public class Start_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(v -> startActivity(new Intent(this, Home_Activity.class)));
    }
}
