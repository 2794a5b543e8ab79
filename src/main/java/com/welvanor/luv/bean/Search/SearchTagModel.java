/*
 * Gson target for a search response that holds two independent lists, users and hashtags. Each
 * list element is a wrapper: Users holds the shared User bean under user, and Hashtag holds a
 * Hashtag_ under hashtag. Either list is null when its key is missing, so callers check for null
 * before iterating. A hashtag's name is read with getHashtags().get(i).getHashtag().getName().
 */
package com.welvanor.luv.bean.Search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvanor.luv.bean.User;

import java.util.List;

public class SearchTagModel {
    @SerializedName("users")
    @Expose
    private List<Users> users = null;

    public List<Users> getUsers() {
        return users;
    }

    @SerializedName("hashtags")
    @Expose
    private List<Hashtag> hashtags = null;

    public List<Hashtag> getHashtags() {
        return hashtags;
    }


    public class Users {

        @SerializedName("user")
        @Expose
        private User user;

        public User getUser() {
            return user;
        }

    }

    /**
     * Static, unlike Users and Hashtag, so it can be created as new SearchTagModel.Hashtag_()
     * without an outer instance and then filled with its setters. There is no setter for
     * searchResultSubtitle.
     */
    public static class Hashtag_ {

        @SerializedName("name")
        @Expose
        private String name;
        /**
         * A primitive long, so a missing id key leaves 0 rather than null; a result with no id is
         * indistinguishable from one whose id is 0.
         */
        @SerializedName("id")
        @Expose
        private long id;
        @SerializedName("search_result_subtitle")
        @Expose
        private String searchResultSubtitle;
        @SerializedName("profile_pic_url")
        @Expose
        private String profilePicUrl;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getSearchResultSubtitle() {
            return searchResultSubtitle;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }
    }

    public class Hashtag {

        @SerializedName("hashtag")
        @Expose
        private Hashtag_ hashtag;

        public Hashtag_ getHashtag() {
            return hashtag;
        }

    }
}
