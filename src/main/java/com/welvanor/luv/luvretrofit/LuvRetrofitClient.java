/*
 * Builds a Retrofit instance whose base URL is read from app preferences on every call, with
 * lenient Gson parsing; each call creates a new OkHttp client, so a changed stored URL applies
 * from the next call.
 */
package com.welvanor.luv.luvretrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvanor.luv.luv_utils.LuvAppPreferences;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

public class LuvRetrofitClient
{
    public static Retrofit createRetrofit(Context context)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // In OkHttp a zero timeout means no limit, so reads, connects and writes can wait
        // indefinitely.
        builder.readTimeout(0, TimeUnit.SECONDS);
        builder.connectTimeout(0, TimeUnit.SECONDS);
        builder.writeTimeout(0, TimeUnit.SECONDS);
        Gson gson = new GsonBuilder().setLenient().create();

        return new Retrofit.Builder()
                .baseUrl(LuvAppPreferences.getBaseUrl(context) + "/api/v1/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();
    }
}
