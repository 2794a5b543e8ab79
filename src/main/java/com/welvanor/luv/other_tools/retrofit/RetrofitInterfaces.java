/*
 * Declares the Retrofit GET calls that the app's screens make against the social network, each
 * returning a Call whose JSON is mapped onto a bean type by the client's Gson converter. The base
 * URL of the client used (from RetrofitClient) decides the host, and the paths here are appended
 * to it. The calls fall into two groups: api/v1 paths that carry ids in the path, and
 * graphql/query calls that select their query with query_hash. Three of the graphql calls come in
 * pairs, where the paged variant adds an "after" cursor to the same parameters.
 */
package com.welvanor.luv.other_tools.retrofit;

import com.welvanor.luv.bean.DetailsHighlight.DetailsHighlight;
import com.welvanor.luv.bean.HashtagModel;
import com.welvanor.luv.bean.Highlight.Highlight;
import com.welvanor.luv.bean.Save.SaveList;
import com.welvanor.luv.bean.Search.SearchTagModel;
import com.welvanor.luv.bean.feed.FeedTimeline;
import com.welvanor.luv.bean.following.FollowingUserModel;
import com.welvanor.luv.bean.graph.ResponseModel;
import com.welvanor.luv.bean.story.StoryDetails.StoryDetails;
import com.welvanor.luv.bean.story.StoryModel;
import com.welvanor.luv.bean.story.StorydownloadModel;
import com.welvanor.luv.other_tools.UserBean.UserMain;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The social network's calls. Paths are relative to the client's base URL; every call carries the
 * stored cookie header and the caller's User-Agent.
 */
public interface RetrofitInterfaces
{
    /**
     * One post ("p") or video ("tv") by its shortcode.
     */
    @GET("{type}/{shortcode}/?__a=1")
    Call<ResponseModel> fetchMediaInfo(@Path("type") String type,
                                       @Path("shortcode") String shortcode,
                                       @Header("Cookie") String cookie,
                                       @Header("User-Agent") String userAgent);

    /**
     * Story items of one user, selected by the numeric id placed in the path.
     */
    @GET("api/v1/feed/user/{userId}/reel_media/")
    Call<StoryDetails> fetchUserStories(@Path("userId") String userId,
                                        @Header("Cookie") String cookie,
                                        @Header("User-Agent") String userAgent);

    /**
     * reelIds is a highlight id such as "highlight:1789".
     */
    @GET("api/v1/feed/reels_media/")
    Call<DetailsHighlight> fetchReelsMedia(@Query("reel_ids") String reelIds,
                                           @Header("Cookie") String cookie,
                                           @Header("User-Agent") String userAgent);

    /**
     * A user's public page as JSON; used with the web client.
     */
    @GET("{username}/?__a=1")
    Call<StorydownloadModel> fetchPostInfo(@Path("username") String username,
                                           @Header("Cookie") String cookie,
                                           @Header("User-Agent") String userAgent);

    /**
     * Profile information of one user, selected by the id in the path.
     */
    @GET("api/v1/users/{userId}/info/")
    Call<UserMain> fetchUserInfo(@Path("userId") String userId,
                                 @Header("Cookie") String cookie,
                                 @Header("User-Agent") String userAgent);

    /**
     * First page of a hashtag's posts; the query parameters follow the declaration order, e.g.
     * ?query_hash=…&tag_name=…&first=12, where first is the page size passed as text.
     */
    @GET("graphql/query/")
    Call<HashtagModel> fetchHashtagPosts(@Query("query_hash") String queryHash,
                                         @Query("tag_name") String tagName,
                                         @Query("first") String first,
                                         @Header("Cookie") String cookie,
                                         @Header("User-Agent") String userAgent);

    /**
     * Next page of a hashtag's posts; after is the cursor from the previous page, and Retrofit
     * omits a null after, which makes this call the same as fetchHashtagPosts.
     */
    @GET("graphql/query/")
    Call<HashtagModel> fetchHashtagPostsPaged(@Query("query_hash") String queryHash,
                                              @Query("tag_name") String tagName,
                                              @Query("first") String first,
                                              @Query("after") String after,
                                              @Header("Cookie") String cookie,
                                              @Header("User-Agent") String userAgent);

    /**
     * First page of the saved posts of the user whose id is sent as the id parameter.
     */
    @GET("graphql/query/")
    Call<SaveList> fetchSavedList(@Query("query_hash") String queryHash,
                                  @Query("id") String userId,
                                  @Query("first") String first,
                                  @Header("Cookie") String cookie,
                                  @Header("User-Agent") String userAgent);

    /**
     * Next page of saved posts, continuing from the cursor passed in after.
     */
    @GET("graphql/query/")
    Call<SaveList> fetchSavedListPaged(@Query("query_hash") String queryHash,
                                       @Query("id") String userId,
                                       @Query("first") String first,
                                       @Query("after") String after,
                                       @Header("Cookie") String cookie,
                                       @Header("User-Agent") String userAgent);

    /**
     * First page of the timeline for the user whose id is sent as the id parameter.
     */
    @GET("graphql/query/")
    Call<FeedTimeline> fetchFeedTimeline(@Query("query_hash") String queryHash,
                                         @Query("id") String userId,
                                         @Query("first") String first,
                                         @Header("Cookie") String cookie,
                                         @Header("User-Agent") String userAgent);

    /**
     * Next timeline page, continuing from the cursor passed in after.
     */
    @GET("graphql/query/")
    Call<FeedTimeline> fetchFeedTimelinePaged(@Query("query_hash") String queryHash,
                                              @Query("id") String userId,
                                              @Query("first") String first,
                                              @Query("after") String after,
                                              @Header("Cookie") String cookie,
                                              @Header("User-Agent") String userAgent);

    /**
     * Story tray of the logged-in account; the account is identified only by the cookie header,
     * since there is no id parameter.
     */
    @GET("api/v1/feed/reels_tray/")
    Call<StoryModel> fetchReelsTray(@Header("Cookie") String cookie,
                                    @Header("User-Agent") String userAgent);

    /**
     * Highlight tray of one user, selected by the id in the path.
     */
    @GET("api/v1/highlights/{userId}/highlights_tray/")
    Call<Highlight> fetchHighlightsTray(@Path("userId") String userId,
                                        @Header("Cookie") String cookie,
                                        @Header("User-Agent") String userAgent);

    /**
     * maxId 0 asks for the first page.
     */
    @GET("api/v1/friendships/{userId}/following/")
    Call<FollowingUserModel> fetchFollowing(@Path("userId") String userId,
                                            @Query("max_id") int maxId,
                                            @Header("Cookie") String cookie,
                                            @Header("User-Agent") String userAgent);

    /**
     * Accounts and hashtags matching the query.
     */
    @GET("web/search/topsearch/")
    Call<SearchTagModel> searchUsersAndTags(@Query("query") String query,
                                            @Header("Cookie") String cookie,
                                            @Header("User-Agent") String userAgent);
}
