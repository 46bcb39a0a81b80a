/*
 * Retrofit interface for the effects backend, with relative paths resolved against the base URL
 * ApiClient configures. It offers effect lists sorted by likes descending, with or without a
 * category filter, a category list, and a raw file download.
 */
package com.zentavex.fxvideoeditor.api;

import com.zentavex.fxvideoeditor.model.Effect;
import com.zentavex.fxvideoeditor.model.EffectCategory;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface EffectsApi {

    @GET("/v1/fx?_s=likes,desc")
    Call<List<Effect>> getEffects(@Query("category") String category);

    @GET("/v1/fx?_s=likes,desc")
    Call<List<Effect>> getEffects();

    @GET("/v1/cats?_s=o")
    Call<List<EffectCategory>> getCats();


    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
