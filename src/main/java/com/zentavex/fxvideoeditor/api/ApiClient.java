/*
 * Builds one Retrofit-backed EffectsApi on the first call and caches it in a static field, so
 * later calls return that same instance whatever Context they pass. The Context is read only
 * during that first build, to decide whether to add BASIC request logging. Every request then
 * passes through an interceptor that adds a projectId header. Retrofit takes its base URL from
 * ApiConfig, parses bodies with Gson and can return RxJava 3 types.
 */
package com.zentavex.fxvideoeditor.api;

import android.content.Context;

import com.github.lanvotor.utils.AdUtils;
import com.utils.ApiConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Null until the first getEffectsApi call, then holds the instance every caller shares.
     */
    private static EffectsApi effectsApi;

    public static EffectsApi getEffectsApi(Context context) {
        if (effectsApi == null) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            if (AdUtils.isDebuggable(context)) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                builder.addInterceptor(loggingInterceptor);
            }

            // Add projectId to all network calls
            builder.addInterceptor(chain -> {
                // addHeader appends rather than replaces, so a request that already carries
                // projectId would send two values.
                Request.Builder ongoing = chain.request().newBuilder();
                ongoing.addHeader("projectId", "YOUR_PROJECT_ID");
                return chain.proceed(ongoing.build());
            });
            OkHttpClient httpClient = builder.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(ApiConfig.getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();

            effectsApi = retrofit.create(EffectsApi.class);
        }
        return effectsApi;
    }
}
