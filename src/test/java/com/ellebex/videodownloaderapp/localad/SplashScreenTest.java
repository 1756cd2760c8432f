package com.ellebex.videodownloaderapp.localad;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.ellebex.videodownloaderapp.Home_Activity;
import com.ellebex.videodownloaderapp.Hosted;
import com.ellebex.videodownloaderapp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SplashScreen.xnsvideo_data.clear();
        Hosted.network(app, ConnectivityManager.TYPE_WIFI, 0);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    private static Intent awaitNext(SplashScreen splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        Hosted.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        return next[0];
    }

    private static void assertStart(Intent next) {
        assertEquals(Start_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storesServedSettingsAndOpensStartWhenTheAdDoesNotFill() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertStart(awaitNext(splash));
        assertEquals(1, SplashScreen.xnsvideo_data.size());
        Snaptube_Model settings = SplashScreen.xnsvideo_data.get(0);
        assertEquals("admob", settings.check_ad_splash);
        assertEquals("https://adservice.example/privacy.html", settings.privicy);
        assertEquals("fb", settings.check_ad_main_inter);
    }

    @Test
    public void opensStartWhenTheSettingsNameNoSplashAd() throws Exception {
        Snaptube_Model first = new Snaptube_Model();
        first.setCheck_ad_splash("off");
        SplashScreen.xnsvideo_data.add(first);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertStart(awaitNext(splash));
        assertEquals(2, SplashScreen.xnsvideo_data.size());
    }

    @Test
    public void aFailedRequestStillOpensStart() throws Exception {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        controller.get().client_snaptube.setProxy("127.0.0.1", 9);
        controller.get().client_snaptube.setMaxRetriesAndTimeout(0, 1000);
        SplashScreen splash = controller.setup().get();
        assertStart(awaitNext(splash));
        assertTrue(SplashScreen.xnsvideo_data.isEmpty());
    }

    @Test
    public void withoutAFastConnectionItWaitsThenOpensStart() throws Exception {
        Hosted.network(app, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertStart(shadowOf(splash).getNextStartedActivity());
        assertTrue(SplashScreen.xnsvideo_data.isEmpty());
    }

    @Test
    public void aDeniedPermissionClosesTheSplash() {
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startOpensTheHomeFeed() {
        Start_Activity start = Robolectric.setupActivity(Start_Activity.class);
        start.findViewById(R.id.btn_start).performClick();
        assertEquals(Home_Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFastConnectionIsWifiOrAtLeast3gMobile() {
        assertTrue(Connectivity.isConnectedFast(app));
        Hosted.network(app, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertTrue(Connectivity.isConnectedFast(app));
        Hosted.network(app, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertFalse(Connectivity.isConnectedFast(app));
        assertTrue(Connectivity.isConnected(app));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertFalse(Connectivity.isConnected(app));
        assertFalse(Connectivity.isConnectedFast(app));
    }
}
