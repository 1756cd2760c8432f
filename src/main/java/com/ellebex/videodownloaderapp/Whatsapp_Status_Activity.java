package com.ellebex.videodownloaderapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellebex.videodownloaderapp.whatsapp_feature.Whatsapp;

public class Whatsapp_Status_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp__status_);
        // Hosts the Whatsapp fragment in the R.id.ll container of this layout; a recreated
        // activity gets it back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll,new Whatsapp()).commit();
        }
    }

}
