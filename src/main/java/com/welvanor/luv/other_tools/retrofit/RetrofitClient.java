package com.welvanor.luv.other_tools.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welvanor.luv.luv_utils.LuvAppPreferences;
import com.welvanor.luv.other_tools.utils.GlobalConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the social network's calls declared in RetrofitInterfaces.
 */
public class RetrofitClient
{
    /**
     * The API client, based on the "insta_base" address that the config document stores in the
     * preferences.
     */
    public static Retrofit createInstagramClient(Context context)
    {
        return build(LuvAppPreferences.getInstaBase(context));
    }

    /**
     * The client for the public web pages (www host), e.g. a user's page as JSON.
     */
    public static Retrofit createWebClient()
    {
        return build(GlobalConstant.host(GlobalConstant.WEB_HOST));
    }

    private static Retrofit build(String baseUrl)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        Gson gson = new GsonBuilder().setLenient().create();

        // Retrofit needs a base ending in "/" for the relative paths of RetrofitInterfaces.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();
    }
}
