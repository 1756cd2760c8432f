/*
 * Robolectric tests of the home screen. They cover feed paging with no repeated page requests, row
 * playback and the hand-off to the browser, and the eight shortcuts under several ad settings.
 * They also cover the bottom bar and the More menu. Each test starts with SplashScreen's static
 * settings list empty and providers created. The stub feed uses ids "x7s001" upward, and the row
 * counts derive from each id's number.
 */
package com.ellebex.videodownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellebex.videodownloaderapp.VIdeoInformation.Model_videolist_Rv;
import com.ellebex.videodownloaderapp.Videos_Category.Video_Category_activity;
import com.ellebex.videodownloaderapp.localad.SplashScreen;
import com.ellebex.videodownloaderapp.localad.Snaptube_Model;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Home_ActivityTest {

    @Before
    public void setUp() throws Exception {
        // The settings list is static and shared, so an entry left by one test would change the
        // next.
        SplashScreen.xnsvideo_data.clear();
        Hosted.createProviders(RuntimeEnvironment.getApplication());
    }

    /**
     * The ids are compared as a set because rows arrive in the order their detail replies come
     * back.
     */
    private static Set<String> ids(List<Model_videolist_Rv> rows) {
        Set<String> ids = new HashSet<>();
        for (Model_videolist_Rv row : rows) {
            ids.add(row.getVid_id());
        }
        return ids;
    }

    /**
     * Ids in the stub's form: from 1 to 3 gives "x7s001", "x7s002" and "x7s003".
     */
    private static Set<String> stubIds(int from, int to) {
        Set<String> ids = new HashSet<>();
        for (int n = from; n <= to; n++) {
            ids.add(String.format("x7s%03d", n));
        }
        return ids;
    }

    @Test
    public void feedShowsPageOneThenPageTwoAtTheBottom() throws Exception {
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        RecyclerView rv = home.findViewById(R.id.rv_dailymotionvideo);
        // Page one is complete once every id from 1 to 16 is present.
        Hosted.await(() -> ids(home.arl_rv_data).containsAll(stubIds(1, 16)));

        Model_videolist_Rv first = home.arl_rv_data.get(0);
        Hosted.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The number follows "x7s": "x7s005" gives 5, so the row should show 5000 views and 35
        // likes.
        int n = Integer.parseInt(first.getVid_id().substring(3));
        assertEquals(String.valueOf(n * 1000), ((TextView) row.findViewById(R.id.tv_watch)).getText().toString());
        assertEquals(String.valueOf(n * 7), ((TextView) row.findViewById(R.id.tv_likes)).getText().toString());

        // Scrolling to the last row reaches the bottom, which should bring in ids 17 to 32 from
        // page two.
        rv.scrollToPosition(home.arl_rv_data.size() - 1);
        Hosted.await(() -> ids(home.arl_rv_data).containsAll(stubIds(17, 32)));
    }

    /**
     * Counts live Volley dispatcher threads, so the test can tell how many request queues the
     * screen started.
     */
    private static long volleyDispatchers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().equals("com.android.volley.NetworkDispatcher")).count();
    }

    @Test
    public void scrollsAtTheBottomAskForEachPageOnceThroughOneQueue() throws Exception {
        long dispatchers = volleyDispatchers();
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        RecyclerView rv = home.findViewById(R.id.rv_dailymotionvideo);
        Hosted.await(() -> home.arl_rv_data.size() == 16);
        // Three bounces to the bottom and just off it fire many bottom events while page two is in
        // flight. Only one request for it may go out.
        for (int i = 0; i < 3; i++) {
            rv.scrollBy(0, 100_000);
            rv.scrollBy(0, -10);
        }
        rv.scrollBy(0, 100_000);
        Hosted.await(() -> home.arl_rv_data.size() >= 32);
        // Waits a further second so that any duplicate page request would have time to add rows.
        long settled = System.currentTimeMillis() + 1000;
        Hosted.await(() -> System.currentTimeMillis() > settled);
        assertEquals(32, home.arl_rv_data.size());
        // Pages 1 and 2 were each taken once, so the counter reads 3.
        assertEquals(3, home.page_nos);
        // Four new dispatcher threads match one queue of Volley's default size, so no second queue
        // was made.
        assertEquals(4, volleyDispatchers() - dispatchers);
    }

    @Test
    public void aRowPlaysOnTapAndItsDownloadIconOpensTheBrowser() throws Exception {
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        RecyclerView rv = home.findViewById(R.id.rv_dailymotionvideo);
        Hosted.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        Model_videolist_Rv video = home.arl_rv_data.get(0);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;

        // A tap should show the row's player with a URL containing the video id.
        row.performClick();
        View player = row.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(shadowOf((WebView) player).getLastLoadedUrl().contains(video.getVid_id()));

        // The download icon opens MainActivity on the video's page URL, which the browser then
        // searches for a video file.
        row.findViewById(R.id.iv_download).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://www.dailymotion.com/video/" + video.getVid_id(), next.getStringExtra("url"));

        // Recycled for another item, the row shows that item's thumbnail, not the old player.
        Hosted.await(() -> home.arl_rv_data.size() > 1);
        // Rebinding position 0's holder to item 1 stands in for a recycled row.
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.INVISIBLE, player.getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_thumbnail).getVisibility());
    }

    /**
     * Builds a settings entry that picks one network for the native, tap-to-start, main
     * interstitial and video ads. It also gives a privacy link the More menu can open.
     */
    private static Snaptube_Model settings(String network) {
        Snaptube_Model settings = new Snaptube_Model();
        settings.setCheck_ad_native(network);
        settings.setCheck_ad_tapto_start(network);
        settings.setCheck_ad_main_inter(network);
        settings.setCheck_ad_video_act(network);
        settings.setPrivicy("https://adservice.example/privacy.html");
        return settings;
    }

    /** The admob main interstitial with tap-to-start on fb, so the admob one is never created. */
    private static Snaptube_Model admobMainInterOnly() {
        // Starts from "fb" everywhere, then switches only the main interstitial to admob.
        Snaptube_Model settings = settings("fb");
        settings.setCheck_ad_main_inter("admob");
        return settings;
    }

    @Test
    public void shortcutsOpenTheirPagesWithNoSettingsAndWhenTheInterstitialDoesNotFill() {
        // Expected URL of each of the eight shortcuts in order. The null at index 4 marks the one
        // that opens the WhatsApp status screen instead of the browser.
        String[] expected = {"https://m.facebook.com", "https://www.instagram.com", "https://www.dailymotion.com",
                "https://mobile.twitter.com", null, "https://m.vlive.tv",
                "https://www.tiktok.com/trending?lang=en", "https://www.google.com/"};
        // Runs with no settings, all fb, all admob, and admob main interstitial only. In each case
        // every shortcut must still start its screen.
        for (Snaptube_Model settings : new Snaptube_Model[]{null, settings("fb"), settings("admob"), admobMainInterOnly()}) {
            SplashScreen.xnsvideo_data.clear();
            if (settings != null) {
                SplashScreen.xnsvideo_data.add(settings);
            }
            Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
            // Runs pending main-thread work, such as ad callbacks, before the shortcuts are
            // tapped.
            shadowOf(Looper.getMainLooper()).idle();
            // The shortcut buttons are the children of the first child of the shortcuts view.
            ViewGroup shortcuts = (ViewGroup) ((ViewGroup) home.findViewById(R.id.shortcuts)).getChildAt(0);
            assertEquals(expected.length, shortcuts.getChildCount());
            for (int i = 0; i < expected.length; i++) {
                assertTrue(shortcuts.getChildAt(i).performClick());
                Intent next = shadowOf(home).getNextStartedActivity();
                String screen = expected[i] == null ? Whatsapp_Status_Activity.class.getName() : MainActivity.class.getName();
                assertEquals("shortcut " + i, screen, next.getComponent().getClassName());
                assertEquals(expected[i], next.getStringExtra("url"));
            }
        }
    }

    @Test
    public void bottomBarOpensCategoriesAndDownloads() {
        // Run both with no settings and with only the admob main interstitial, so an interstitial
        // cannot block navigation.
        for (Snaptube_Model settings : new Snaptube_Model[]{null, admobMainInterOnly()}) {
            SplashScreen.xnsvideo_data.clear();
            if (settings != null) {
                SplashScreen.xnsvideo_data.add(settings);
            }
            Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
            home.bottomNavigation.setSelectedItemId(R.id.video);
            assertEquals(Video_Category_activity.class.getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            home.bottomNavigation.setSelectedItemId(R.id.download);
            assertEquals(Download_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            home.bottomNavigation.setSelectedItemId(R.id.main_home);
            // Choosing home again starts no screen and only shows a "Home" toast.
            assertEquals("Home", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Opens the More popup, sends the chosen item to its listener, and returns whatever activity
     * that started, which may be null.
     */
    private static Intent pickMore(Home_Activity home, int item) {
        home.more_menu.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void moreMenuSharesRatesShowsPrivacyAndOpensSettings() {
        Home_Activity home = Robolectric.setupActivity(Home_Activity.class);
        // The share text carries this store link with https, while rate us opens it with http.
        String store = "play.google.com/store/apps/details?id=com.ellebex.videodownloaderapp";

        Intent share = pickMore(home, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://" + store));

        assertEquals("http://" + store, pickMore(home, R.id.rate_us).getDataString());

        // With no settings entry, privacy starts nothing and asks for a connection in a toast.
        assertEquals(null, pickMore(home, R.id.privacy_policy));
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
        // Once an entry exists, privacy opens its privicy link.
        SplashScreen.xnsvideo_data.add(settings("off"));
        assertEquals("https://adservice.example/privacy.html", pickMore(home, R.id.privacy_policy).getDataString());

        assertEquals(Setting_Activity.class.getName(), pickMore(home, R.id.settings).getComponent().getClassName());
    }
}
