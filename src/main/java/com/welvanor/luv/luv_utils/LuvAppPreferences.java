/*
 * Static helpers that keep the app's settings and session values in one SharedPreferences file
 * named "MP_Luv", which getPreferences opens for every call. Each setter takes a fresh editor,
 * writes one key and calls apply(), so the value is readable at once in this process while the
 * disk write finishes later. Each getter repeats the key literal used by its setter, so renaming a
 * key means changing both string literals. Getters return a fixed default for a missing key: ""
 * for most strings, null for the search array, 0 for the int counts and the ads date, and true or
 * false per flag. The liked-video ids are stored as one JSON array string through Gson;
 * addLikedVideo and removeLikedVideo read the list, change it and write the whole list back.
 */
package com.welvanor.luv.luv_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LuvAppPreferences {
    /**
     * Built once when the class loads: String.format fills the four %s slots, in order, with the
     * four fixed strings, so the constant never changes at run time.
     */
    public static final String USER_AGENT = String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)", "23", "6.0.1", "samsung","SM-G935F");

    /**
     * Returns "" until setToken has stored a value under "token".
     */
    public static String getToken(Context context) {
        return getPreferences(context).getString("token", "");
    }

    /**
     * Serializes the whole list, for example [3, 7] becomes the text [3,7], and replaces whatever
     * was stored under "all_liked_videos"; nothing is merged with the old value.
     */
    public static void saveLikedVideos(Context context, ArrayList<Integer> like_list) {
        SharedPreferences.Editor editor = getEditor(context);

        Gson gson = new Gson();
        String json = gson.toJson(like_list);
        editor.putString("all_liked_videos", json);

        // apply() updates the in-memory preferences first, so a getLikedVideos call right after
        // sees the new list.
        editor.apply();
    }
    public static String getUsername(Context context) {
        return getPreferences(context).getString("username", "");
    }

    /**
     * Stored as one raw string; getCookies returns "" when nothing was stored.
     */
    public static void setCookies(Context context, String cookies) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("cookies", cookies).apply();
    }

    public static void setWAUri(Context context, String WAUri) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("WAUri", WAUri).apply();
    }

    /**
     * The boxed Boolean is unboxed by putBoolean, so passing null throws a NullPointerException.
     */
    public static void setAdShow(Context context, Boolean adShow) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("adShow", adShow).apply();
    }

    /**
     * The boxed Long is unboxed by putLong, so passing null throws a NullPointerException;
     * getAdDuration falls back to 90000 when the key was never written.
     */
    public static void setAdDuration(Context context, Long adDuration) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong("adDuration", adDuration).apply();
    }

    public static void setAppUpdateMode(Context context, boolean AppUpdateMode) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("AppUpdateMode", AppUpdateMode).apply();
    }

    public static void setWAAUri(Context context, String WAAUri) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("WAAUri", WAAUri).apply();
    }

    public static void setBaseUrlLol(Context context, String base_url_lol) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("base_url_lol", base_url_lol).apply();
    }

    public static void setBaseUrl(Context context, String base_url) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("base_url", base_url).apply();
    }

    public static void setCsrftoken(Context context, String csrftoken) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("csrftoken", csrftoken).apply();
    }

    public static void setCurrentWhatsApp(Context context, String CurrentWhatsApp) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("CurrentWhatsApp", CurrentWhatsApp).apply();
    }

    public static void setFeedKey(Context context, String feedkey) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("feedkey", feedkey).apply();
    }

    public static void setHashtagKey(Context context, String hashtagkey) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("hashtagkey", hashtagkey).apply();
    }

    public static void setIgtvKey(Context context, String igtvkey) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("igtvkey", igtvkey).apply();
    }

    /**
     * Kept as a string, unlike the ads date, which is stored as a long.
     */
    public static void setInstallDate(Context context, String install_date) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("install_date", install_date).apply();
    }

    public static void setLolKey(Context context, String lol_key) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("lol_key", lol_key).apply();
    }

    /**
     * The boxed Long is unboxed by putLong, so null throws; the getter returns 0 when the key is
     * missing.
     */
    public static void setLastDateForAds(Context context, Long last_date_for_ads) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong("last_date_for_ads", last_date_for_ads).apply();
    }

    public static void setProfilePic(Context context, String profile_pic) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("profile_pic", profile_pic).apply();
    }

    public static void setPosts(Context context, String posts) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("posts", posts).apply();
    }

    public static void setGetPostUrl(Context context, String getPostUrl) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("getPostUrl", getPostUrl).apply();
    }

    public static void setPostv1(Context context, String postv1) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("postv1", postv1).apply();
    }

    public static void setPostv2(Context context, String postv2) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("postv2", postv2).apply();
    }

    public static void setInstaBase(Context context, String insta_base) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("insta_base", insta_base).apply();
    }

    public static void setGetProfile(Context context, String getprofile) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("getprofile", getprofile).apply();
    }

    public static void setIsRateUs(Context context, boolean is_rate_us) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("is_rate_us", is_rate_us).apply();
    }

    public static void setRemoveAds(Context context, boolean Remove_Ads) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("Remove_Ads", Remove_Ads).apply();
    }

    public static void setIsSaved(Context context, boolean is_saved) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("is_saved", is_saved).apply();
    }

    public static void setSaveKey(Context context, String savekey) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("savekey", savekey).apply();
    }

    /**
     * Stored as plain text; getSearchJsonArray returns null, not "", when the key is missing.
     */
    public static void setSearchJsonArray(Context context, String SearchJsonArray) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("SearchJsonArray", SearchJsonArray).apply();
    }

    public static void setToken(Context context, String token) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("token", token).apply();
    }

    /**
     * Stored as an int; the getter returns 0 before the first write.
     */
    public static void setVideoCount(Context context, int video_count) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("video_count", video_count).apply();
    }

    public static void setHistoryCount(Context context, int history_count) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("history_count", history_count).apply();
    }

    /**
     * Stored as an int despite the flag-like key; the getter defaults to 0.
     */
    public static void setRemoveWaterMarkDialog(Context context, int is_remove_water_mark_dialog) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt("is_remove_water_mark_dialog", is_remove_water_mark_dialog).apply();
    }

    public static void setUsername(Context context, String username) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("username", username).apply();
    }

    public static void setUserId(Context context, String user_id) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString("user_id", user_id).apply();
    }

    /**
     * The getter defaults to true, so the flag reads true until this is called with false.
     */
    public static void setFirstTimePermision(Context context, boolean FirstTimePermision) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("FirstTimePermision", FirstTimePermision).apply();
    }

    public static void setTooltipShow(Context context, boolean tooltipshow) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("tooltipshow", tooltipshow).apply();
    }

    public static void setUpdateDetails(Context context, boolean updateDetails) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("updateDetails", updateDetails).apply();
    }

    public static void setUserFirstTime(Context context, boolean user_first_time) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("user_first_time", user_first_time).apply();
    }

    public static void setIsSoundOn(Context context, boolean is_sound_on) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean("is_sound_on", is_sound_on).apply();
    }

    /**
     * Appends without checking for duplicates: with [3] stored, adding 3 gives [3,3]. The null
     * check covers a stored JSON text that Gson parses to null.
     */
    public static void addLikedVideo(Context context, int id) {
        ArrayList<Integer> all_liked_videos = getLikedVideos(context);
        if (all_liked_videos == null){
            all_liked_videos = new ArrayList<>();
        }
        all_liked_videos.add(id);
        saveLikedVideos(context, all_liked_videos);
    }

    /**
     * Removes only the first stored element equal to id; with [3,3], one call leaves [3].
     */
    public static void removeLikedVideo(Context context, int id) {
        ArrayList<Integer> all_liked_videos = getLikedVideos(context);
        if (all_liked_videos != null) {
            for (Integer integer : all_liked_videos) {
                // The Integer element is unboxed here, so values are compared, not object
                // references.
                if (integer == id) {
                    // The argument is an Integer object, so this calls remove(Object) and deletes
                    // that value, not the element at index id.
                    all_liked_videos.remove(integer);
                    saveLikedVideos(context, all_liked_videos);
                    // Returning at once after the removal stops the loop from stepping the
                    // iterator of a list that was just changed, which would throw
                    // ConcurrentModificationException.
                    return;
                }
            }
        }
    }

    public static String getCookies(Context context) {
        return getPreferences(context).getString("cookies", "");
    }

    public static String getWAUri(Context context) {
        return getPreferences(context).getString("WAUri", "");
    }

    public static String getWAAUri(Context context) {
        return getPreferences(context).getString("WAAUri", "");
    }

    public static String getBaseUrlLol(Context context) {
        return getPreferences(context).getString("base_url_lol", "");
    }

    public static String getBaseUrl(Context context) {
        return getPreferences(context).getString("base_url", "");
    }

    public static String getCsrftoken(Context context) {
        return getPreferences(context).getString("csrftoken", "");
    }

    public static String getCurrentWhatsApp(Context context) {
        return getPreferences(context).getString("CurrentWhatsApp", "");
    }

    public static String getFeedKey(Context context) {
        return getPreferences(context).getString("feedkey", "");
    }

    public static String getHashtagKey(Context context) {
        return getPreferences(context).getString("hashtagkey", "");
    }

    public static String getIgtvKey(Context context) {
        return getPreferences(context).getString("igtvkey", "");
    }

    public static String getInstallDate(Context context) {
        return getPreferences(context).getString("install_date", "");
    }

    public static String getLolKey(Context context) {
        return getPreferences(context).getString("lol_key", "");
    }

    /**
     * Returns 0, boxed as a Long, when no date was stored.
     */
    public static Long getLastDateForAds(Context context) {
        return getPreferences(context).getLong("last_date_for_ads", 0);
    }

    public static String getPosts(Context context) {
        return getPreferences(context).getString("posts", "");
    }

    public static String getGetPostUrl(Context context) {
        return getPreferences(context).getString("getPostUrl", "");
    }

    public static String getPostv1(Context context) {
        return getPreferences(context).getString("postv1", "");
    }

    public static String getPostv2(Context context) {
        return getPreferences(context).getString("postv2", "");
    }

    public static String getInstaBase(Context context) {
        return getPreferences(context).getString("insta_base", "");
    }

    public static String getGetProfile(Context context) {
        return getPreferences(context).getString("getprofile", "");
    }

    public static boolean getIsRateUs(Context context) {
        return getPreferences(context).getBoolean("is_rate_us", false);
    }

    public static boolean getRemoveAds(Context context) {
        return getPreferences(context).getBoolean("Remove_Ads", false);
    }

    public static String getSaveKey(Context context) {
        return getPreferences(context).getString("savekey", "");
    }

    /**
     * The default is null, so callers must check for null before parsing.
     */
    public static String getSearchJsonArray(Context context) {
        return getPreferences(context).getString("SearchJsonArray", null);
    }

    public static int getVideoCount(Context context) {
        return getPreferences(context).getInt("video_count", 0);
    }

    public static int getHistoryCount(Context context) {
        return getPreferences(context).getInt("history_count", 0);
    }

    public static int getRemoveWaterMarkDialog(Context context) {
        return getPreferences(context).getInt("is_remove_water_mark_dialog", 0);
    }

    public static String getUserId(Context context) {
        return getPreferences(context).getString("user_id", "");
    }

    public static boolean getFirstTimePermision(Context context) {
        return getPreferences(context).getBoolean("FirstTimePermision", true);
    }

    public static boolean getTooltipShow(Context context) {
        return getPreferences(context).getBoolean("tooltipshow", false);
    }

    /**
     * Defaults to true, so a fresh install reads as a first-time user.
     */
    public static boolean getUserFirstTime(Context context) {
        return getPreferences(context).getBoolean("user_first_time", true);
    }

    public static boolean getIsSoundOn(Context context) {
        return getPreferences(context).getBoolean("is_sound_on", true);
    }

    /**
     * Falls back to 90000 when setAdDuration was never called.
     */
    public static Long getAdDuration(Context context) {
        return getPreferences(context).getLong("adDuration", 90000);
    }

    public static Boolean getAdShow(Context context) {
        return getPreferences(context).getBoolean("adShow", true);
    }

    public static boolean getAppUpdateMode(Context context) {
        return getPreferences(context).getBoolean("AppUpdateMode", false);
    }

    /**
     * No setter in this class writes "list_adShow", so here the value comes from the default true
     * unless some other code writes the same key.
     */
    public static Boolean getListAdShow(Context context) {
        return getPreferences(context).getBoolean("list_adShow", true);
    }

    /**
     * A missing key gives "" and so a new empty list, never null; any stored text is parsed with a
     * TypeToken so the elements come back as Integer. Gson builds an ArrayList for a List type,
     * which lets the result be returned as ArrayList.
     */
    public static ArrayList<Integer> getLikedVideos(Context context) {
        Gson gson = new Gson();
        String json = getPreferences(context).getString("all_liked_videos", "");
        if (json != null && !json.isEmpty()) {
            return gson.fromJson(json, new TypeToken<List<Integer>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }
    /**
     * Mode 0 is Context.MODE_PRIVATE; every getter and setter goes through this one file name.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("MP_Luv", 0);
    }

    /**
     * A new editor on each call, so every setter commits only its own single key.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

}
