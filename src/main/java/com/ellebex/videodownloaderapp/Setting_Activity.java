/*
 * Keeps one on/off setting, whether downloads use Wi-Fi only, in a private preferences file, and
 * shows it as a switch. Downloads.save reads it through isWifiOnly.
 */
package com.ellebex.videodownloaderapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

/**
 * The settings screen: whether downloads wait for Wi-Fi.
 */
public class Setting_Activity extends AppCompatActivity {

    private static final String PREFS = "settings";
    private static final String WIFI_ONLY = "wifi_only";

    public static boolean isWifiOnly(Context context) {
        // False until the switch has been turned on once.
        return prefs(context).getBoolean(WIFI_ONLY, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        SwitchCompat sw_wifi_only = findViewById(R.id.sw_wifi_only);
        sw_wifi_only.setChecked(isWifiOnly(this));
        // Each toggle is written at once with apply(), so no save step is needed when the screen
        // closes.
        sw_wifi_only.setOnCheckedChangeListener((button, checked) ->
                prefs(this).edit().putBoolean(WIFI_ONLY, checked).apply());
    }
}
