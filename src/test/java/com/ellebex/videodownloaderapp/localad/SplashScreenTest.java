/*
 * Runs the splash screen under Robolectric to check where it leads. It requests ad settings over
 * HTTP, stores what it gets in the static SplashScreen.xnsvideo_data list, then opens
 * Start_Activity. It must do so whether the answer has settings, reports none, fails, or is
 * skipped on a slow connection. Each test starts from an empty list, Wi-Fi and granted storage
 * permissions. awaitNext polls the main looper until the splash starts its next activity.
 * Connectivity's fast/slow rule and Start_Activity's button are checked here too.
 */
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

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.Header;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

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
        // The list is static, so entries left by an earlier test would otherwise be seen.
        SplashScreen.xnsvideo_data.clear();
        Hosted.network(app, ConnectivityManager.TYPE_WIFI, 0);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    private static Intent awaitNext(SplashScreen splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Assigning inside the condition keeps the intent that ended the wait. The splash must
        // also have finished itself by then.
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

    /** A splash whose settings request gets this answer, as the settings service would give it. */
    private static SplashScreen answered(JSONObject answer) {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        // The client is swapped after buildActivity but before setup, because the settings request
        // is sent during setup. The fake calls onSuccess at once, on the calling thread, and
        // returns no handle.
        controller.get().client_snaptube = new AsyncHttpClient() {
            @Override
            public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
                ((JsonHttpResponseHandler) handler).onSuccess(200, new Header[0], answer);
                return null;
            }
        };
        return controller.setup().get();
    }

    @Test
    public void opensStartWhenTheLatestSettingsNameNoSplashAdOrTheServiceHasNone() throws Exception {
        Snaptube_Model earlier = new Snaptube_Model();
        earlier.setCheck_ad_splash("admob");
        SplashScreen.xnsvideo_data.add(earlier);
        // Reads the stub settings file relative to the working directory and takes the entry under
        // the app's package name. It then sets check_ad_splash to off.
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/ad_settings.json"))))
                .getJSONObject(app.getPackageName()).put("check_ad_splash", "off");
        assertStart(awaitNext(answered(new JSONObject().put("success", 1).put("data", new JSONArray().put(settings)))));
        // Still one entry, now off: the answer replaces the earlier contents of the list rather
        // than being appended.
        assertEquals(1, SplashScreen.xnsvideo_data.size());
        assertEquals("off", SplashScreen.xnsvideo_data.get(0).check_ad_splash);

        // An answer with success 0 carries no data, yet Start still opens.
        assertStart(awaitNext(answered(new JSONObject().put("success", 0))));
    }

    @Test
    public void aFailedRequestStillOpensStart() throws Exception {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        // A proxy, no retries and a 1000 ms timeout are set before setup so the request fails
        // quickly. After the failure Start still opens and nothing is stored.
        controller.get().client_snaptube.setProxy("127.0.0.1", 9);
        controller.get().client_snaptube.setMaxRetriesAndTimeout(0, 1000);
        SplashScreen splash = controller.setup().get();
        assertStart(awaitNext(splash));
        assertTrue(SplashScreen.xnsvideo_data.isEmpty());
    }

    @Test
    public void withoutAFastConnectionItWaitsThenOpensStart() throws Exception {
        // An EDGE connection counts as slow. Advancing the looper by 2000 ms must be enough for
        // Start to open, and the list must stay empty.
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
        // Request code 1 is the code the splash asks with, and the result below is sent back with
        // the same code.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Drains any activity already queued, so the final null check sees only what follows the
        // result.
        shadowOf(splash).getNextStartedActivity();
        // One grant and one denial count as denied: the splash finishes and opens nothing.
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
        // Wi-Fi from setUp counts as fast, and so does LTE. EDGE is connected but slow. With no
        // active network both checks are false.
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
