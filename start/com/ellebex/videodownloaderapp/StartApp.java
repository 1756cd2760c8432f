package com.ellebex.videodownloaderapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as Android would, under Robolectric, and plays the host's part only: it creates
 * the manifest's providers, puts the device on Wi-Fi, answers the storage prompt as a user who
 * allows it and runs the main looper. It prints each activity that opens and saves a picture of
 * each screen under target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hosted.createProviders(app);
        Hosted.network(app, ConnectivityManager.TYPE_WIFI, 0);
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null; n++) {
            Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("Activity: " + screen.getName());
            shadowOf(Looper.getMainLooper()).idle();
            save(activity.getWindow().getDecorView(), new File(screens, n + "-" + screen.getSimpleName() + ".png"));
            next = awaitNextActivity(app, activity);
        }
    }

    /** Runs the main looper until the activity opens another of the app's own, for 10 s at most. */
    private static Intent awaitNextActivity(Application app, Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest answered = null;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowActivity.PermissionsRequest prompt = shadow.getLastRequestedPermission();
            if (prompt != null && prompt != answered) {
                answered = prompt;
                shadowOf(app).grantPermissions(prompt.requestedPermissions);
                int[] results = new int[prompt.requestedPermissions.length];
                Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, results);
            }
            Intent started = shadow.getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && app.getPackageName().equals(started.getComponent().getPackageName())) {
                return started;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return null;
    }

    private static void save(View decor, File file) throws Exception {
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
