/*
 * Declares the Retrofit endpoints, resolved against the base URL plus /api/v1/ from
 * LuvRetrofitClient; each method returns a Call that the caller must enqueue or execute.
 */
package com.welvanor.luv.luvretrofit;

import com.welvanor.luv.luv_model.LuvModel_Video_List;
import com.welvanor.luv.luv_model.allquotes.AllQuotesModel;
import com.welvanor.luv.luv_model.dashboard.Dashboard;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LuvRetrofitInterfaces
{
    /**
     * Sends Cat_Id and quotes_loaded_ids as form fields; the id string is passed through exactly
     * as the caller builds it.
     */
    @FormUrlEncoded
    @POST("get-all-quotes")
    Call<AllQuotesModel> getAllQuotes(@Field("Cat_Id") int catId,
                                     @Field("quotes_loaded_ids") String quotesLoadedIds);

    /**
     * Unlike the other two calls, this one has no FormUrlEncoded annotation and sends no parameters.
     */
    @POST("dashboard")
    Call<Dashboard> getDashboard();

    /**
     * Sends four form fields; video_loaded_ids is passed through unchanged, like
     * quotes_loaded_ids.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    Call<LuvModel_Video_List> getCatTemplatesPagination(@Field("app_name") String appName,
                                                       @Field("sort_by") String sortBy,
                                                       @Field("cat_id") int catId,
                                                       @Field("video_loaded_ids") String videoLoadedIds);
}
