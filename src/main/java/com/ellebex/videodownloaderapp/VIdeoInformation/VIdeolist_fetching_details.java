/*
 * Declares Retrofit GET calls on the Dailymotion "videos" endpoint: a paged list, and a list
 * filtered by channel and language. Each call takes the page number and a limit as query
 * parameters.
 */
package com.ellebex.videodownloaderapp.VIdeoInformation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VIdeolist_fetching_details {

    String video_list_url="https://api.dailymotion.com/";
    String video_thumbnail_url="https://api.dailymotion.com/video/x7u6eqo?fields=thumbnail_large_url";

    @GET("videos")
    Call<Model_Videolist_json> Get_List(@Query("page")int page, @Query("limit")String limit);


    @GET("videos")
    Call<Model_Videolist_json> Get_Videos_Category(@Query("channel")String title, @Query("language")String language,@Query("page")int page, @Query("limit")String limit);




}
