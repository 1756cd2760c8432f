/*
 * Fills a RecyclerView with one channel's videos, loading them page by page. Retrofit fetches a
 * list of video ids for the next page, and then Volley fetches each id's details and appends a
 * row. Reaching the bottom of the list asks for the next page. The loading flag keeps to one list
 * request at a time. The list, page counter, service and queue live in the fragment, so a
 * recreated view reuses them instead of starting over.
 */
package com.ellebex.videodownloaderapp.Videos_Category.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ellebex.videodownloaderapp.R;
import com.ellebex.videodownloaderapp.VIdeoInformation.Model_Videolist_json;
import com.ellebex.videodownloaderapp.VIdeoInformation.Model_videolist_Rv;
import com.ellebex.videodownloaderapp.VIdeoInformation.Rv_Dailymotion_video_Set_Adapter;
import com.ellebex.videodownloaderapp.VIdeoInformation.VIdeolist_fetching_details;
import com.ellebex.videodownloaderapp.utils.Constants;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One category tab: the videos of one Dailymotion channel, listed page by page as the home feed
 * lists its videos.
 */
public class Category_Fragment extends Fragment {

    /**
     * Channel name passed as the first argument of every list request.
     */
    private final String channel;
    /**
     * Shared with the adapter. Rows are only appended and never cleared.
     */
    private final ArrayList<Model_videolist_Rv> videos = new ArrayList<>();
    private Rv_Dailymotion_video_Set_Adapter video_adapter;
    private VIdeolist_fetching_details videolist_fetching_details;
    private RequestQueue queue;
    /**
     * Next page to ask for. It starts at 1 and rises only after a non-empty page.
     */
    private int page_nos = 1;
    /**
     * True while a list request is in flight. It is cleared on both response and failure, so a
     * failed page can be asked for again.
     */
    private boolean loading;

    /**
     * Subclasses fix the channel. The no-argument subclass constructors are the ones the fragment
     * system can call.
     */
    protected Category_Fragment(String channel) {
        this.channel = channel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv_videos = (RecyclerView) inflater.inflate(R.layout.fragment_category, container, false);
        video_adapter = new Rv_Dailymotion_video_Set_Adapter(videos);
        rv_videos.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_videos.setAdapter(video_adapter);
        rv_videos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the last row is fully shown. Every scroll
                // event there calls loadPage, and the loading guard drops the repeats.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        // Only the first view creates the service and queue and asks for page 1. Later views reuse
        // the rows already loaded.
        if (videolist_fetching_details == null) {
            videolist_fetching_details = new Retrofit.Builder().baseUrl(VIdeolist_fetching_details.video_list_url)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(VIdeolist_fetching_details.class);
            queue = Volley.newRequestQueue(requireContext());
            loadPage();
        }
        return rv_videos;
    }

    private void loadPage() {
        if (loading) {
            return;
        }
        loading = true;
        // Arguments are the channel, the language "en", the page number and a page size of "16".
        videolist_fetching_details.Get_Videos_Category(channel, "en", page_nos, "16").enqueue(new Callback<Model_Videolist_json>() {
            @Override
            public void onResponse(Call<Model_Videolist_json> call, Response<Model_Videolist_json> response) {
                loading = false;
                Model_Videolist_json page = response.body();
                // A null body or an empty list leaves page_nos unchanged, so the next bottom
                // scroll asks for the same page again.
                if (page == null || page.getList().isEmpty()) {
                    return;
                }
                // Incremented before the detail requests go out, so a scroll made meanwhile asks
                // for the following page.
                page_nos++;
                for (Model_Videolist_json.Video video : page.getList()) {
                    loadDetails(video.getId());
                }
            }

            @Override
            public void onFailure(Call<Model_Videolist_json> call, Throwable t) {
                loading = false;
            }
        });
    }

    private void loadDetails(String id) {
        // For id "x7s001" the request is video_list_url + "video/x7s001" + the fields query from
        // Constants.
        String url = VIdeolist_fetching_details.video_list_url + "video/" + id + Constants.keywords;
        queue.add(new JsonObjectRequest(url, null, json -> {
            try {
                Model_videolist_Rv video = new Model_videolist_Rv();
                video.setVid_id(id);
                video.setTitle(json.getString("title"));
                video.setThumbnail(json.getString("thumbnail_large_url"));
                video.setLikes(json.getString("likes_total"));
                video.setWatchers(json.getString("views_total"));
                video.setVideo_url(json.getString("url"));
                // Rows are added in the order their detail replies arrive, which can differ from
                // the order of the page.
                videos.add(video);
                video_adapter.notifyItemInserted(videos.size() - 1);
            } catch (JSONException e) {
                Log.d("TAG", "video " + id + " skipped: " + e.getMessage());
            }
        }, error -> Log.d("TAG", "video " + id + " failed: " + error.getMessage())));
    }
}
